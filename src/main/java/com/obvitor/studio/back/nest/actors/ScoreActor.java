/*
 * Draws the score screen layer: a translucent panel over the play area, a centred white circle,
 * and the running score in a faint theme colour. The score is the sum of NestZone.hitCounts, taken
 * on every draw. Field initialisers read GroundZone and LeftZone static sizes, so both must be
 * constructed before this actor or the panel takes zero sizes.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.screen.BirdGame;
import com.obvitor.studio.back.nest.screen.GameScreen;

public final class ScoreActor extends Actor
{
	public static final Color translucentWhite = new Color(1, 1, 1, 0.8f);
	private float iconSize = BirdGame.designWidth / 2f;
	/**
	 * The panel starts half a wall thickness in from the ground zone's left edge; with a ground
	 * width equal to the design width this is x = 5, and the panel is drawn 10 units narrower than
	 * the ground.
	 */
	private float panelX = (BirdGame.designWidth - GroundZone.width + LeftZone.width) / 2;
	private float panelY = (BirdGame.screenHeight - GroundZone.height) / 2;
	private float iconX = (BirdGame.designWidth - iconSize) / 2;
	/**
	 * The icon is half the design width wide and centred on the screen.
	 */
	private float iconY = (BirdGame.screenHeight - iconSize) / 2;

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

		//bg
		batch.setColor(translucentWhite);
		batch.draw(Assets.bgMiddle, panelX, panelY, GroundZone.width
				- LeftZone.width, GroundZone.height);
		//circle
		batch.setColor(Color.WHITE);
		batch.draw(Assets.circle, iconX, iconY, iconSize, iconSize);
		//text
		int score = 0;
		for (final int c : NestZone.hitCounts)
		{
			score += c;
		}
		final BitmapFont.TextBounds b = Assets.candyFont.getBounds(String.valueOf(score));
		// Appending 44 as the alpha byte makes the digits faint against the circle.
		Assets.candyFont.setColor(Color.valueOf(GameScreen.themeColor + "44"));
		// x centres the text width on the screen; y is two thirds of the text height above the
		// screen middle.
		Assets.candyFont.draw(batch, String.valueOf(score), (BirdGame.designWidth - b.width) / 2, BirdGame.screenHeight / 2f
				+ 2 * b.height / 3);
	}

}
