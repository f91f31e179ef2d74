/*
 * Fills the area of design width by screen height with the bgEnd texture, tinted by
 * GameScreen.themeColor; it holds no state and adds nothing per tick.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.screen.BirdGame;
import com.obvitor.studio.back.nest.screen.GameScreen;

public final class Backdrop extends Actor
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#act(float)
	 */
	@Override
	public final void act(final float delta)
	{
		super.act(delta);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#draw(com.badlogic.gdx.graphics.g2d.SpriteBatch,
	 * float)
	 */
	@Override
	public final void draw(final SpriteBatch batch, final float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// The tint is parsed again from the theme string on every draw, so a theme change shows on
		// the next frame without this actor being told.
		batch.setColor(Color.valueOf(GameScreen.themeColor));
		batch.draw(Assets.bgEnd, 0, 0, BirdGame.designWidth, BirdGame.screenHeight);
	}

}
