/*
 * Builds seven static boxes along the upper edge of a play area three quarters of the screen high,
 * and draws each as a downward spike in the theme colour. Sizes come from splitting the width into
 * eight slots. The fixtures are category 4 and collide only with category 2. This actor ignores
 * contacts, and Bird does nothing on its GAME_ZONE tag.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.screen.BirdGame;
import com.obvitor.studio.back.nest.screen.GameScreen;

public final class GroundZone extends ContactActor
{
	/**
	 * Static sizes set by the constructor and read by LeftZone, RightZone and ScoreActor, so those
	 * must read them after this constructor has run.
	 */
	public static float width;
	public static float height;
	public static float spikeWidth;
	public static float spikeHeight;
	public static float spikeGap;
	private Body[] spikeBodies;

	/**
	 * this visible ground zone should align to world space
	 * @param world
	 */
	public GroundZone(final World world)
	{
		super();
		tag = "GAME_ZONE";
		width = BirdGame.designWidth;
		height = 3 * BirdGame.screenHeight / 4;
		setSize(width, height);
		// Slot = width/8, gap = slot/5, spike = slot − gap, and spike height = 2/3 of the spike
		// width; for a width of 480 that gives 60, 12, 48 and 32.
		spikeGap = spikeWidth = width / 8;
		spikeGap /= 5;
		spikeWidth -= spikeGap;
		spikeHeight = spikeWidth * 2 / 3;
		spikeBodies = new Body[7];
		// 0 and 8 out of bounds
		for (int i = 0; i < 7; i++)
		{
			final BodyDef bodyDef = new BodyDef();
			// Spike i is centred (i + 1) slots from the left edge, then shifted by half the width
			// to centre on the world origin and divided by 100; with width 480, i = 0 gives −180
			// pixels, or −1.8 world units.
			bodyDef.position.x = ((spikeWidth + spikeGap) * (i + 1) - width / 2) / 100;
			// Puts the top of each spike flush with the zone's upper edge at height/2.
			bodyDef.position.y = (height / 2 - spikeHeight / 2) / 100;
			bodyDef.type = BodyType.StaticBody;

			spikeBodies[i] = world.createBody(bodyDef);
			final PolygonShape shape = new PolygonShape();
			shape.setAsBox(spikeWidth / 2 / 100, spikeHeight / 2 / 100);
			final FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = shape;
			fixtureDef.restitution = .8f;
			fixtureDef.filter.categoryBits = 4;
			fixtureDef.filter.maskBits = 2;
			spikeBodies[i].createFixture(fixtureDef).setUserData(this);
			shape.dispose();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvitor.studio.back.nest.actors.ContactActor#onContact(java.lang.String, int)
	 */
	@Override
	public final void onContact(final String otherTag, final int categoryBit)
	{
	}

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
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#draw(com.badlogic.gdx.graphics.g2d.SpriteBatch, float)
	 */
	@Override
	public final void draw(final SpriteBatch batch, final float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// Appending D0 gives Color.valueOf an RRGGBBAA string, so the spikes are partly
		// transparent.
		batch.setColor(Color.valueOf(GameScreen.themeColor + "D0"));
		Vector2 p;
		for (int i = 0; i < spikeBodies.length; i++)
		{
			p = spikeBodies[i].getPosition();
			// World centre back to screen, minus half the spike size, gives the lower-left corner
			// to draw from.
			final float px = p.x * 100 + BirdGame.designWidth / 2 - spikeWidth / 2;
			final float py = p.y * 100 + BirdGame.screenHeight / 2 - spikeHeight / 2;
			batch.draw(Assets.spikeDownFlipped, px, py, spikeWidth / 2, spikeHeight / 2, spikeWidth, spikeHeight, 1, 1, 0f);
		}
	}
}
