/*
 * A thin static wall at the left edge that owns five LeftSpike actors and advances and draws them
 * itself. When a contact tagged BIRD arrives it retracts its own spikes and has the RightZone set
 * through setListener re-randomise its spikes; that setter must run before such a contact, because
 * the listener starts as null.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.obvitor.studio.back.nest.screen.BirdGame;

public final class LeftZone extends ContactActor
{
	/**
	 * Wall thickness in screen units, also used by ScoreActor to size its panel.
	 */
	public static float width = 10;
	public static float height;
	private LeftSpike[] spikes;
	private RightZone listener;

	/**
	 * this visible ground zone should align to world space
	 * @param world
	 */
	public LeftZone(final World world)
	{
		super();
		tag = "GAME_ZONE_L";
		height = 3 * BirdGame.screenHeight / 4;
		setSize(width, height);
		final BodyDef bodyDef = new BodyDef();
		// Centred on the left edge of the ground zone, so GroundZone must be built first; y stays
		// 0, the vertical centre.
		bodyDef.position.x = -GroundZone.width / 2 / 100;
		bodyDef.type = BodyType.StaticBody;
		final Body body = world.createBody(bodyDef);
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2 / 100, height / 2 / 100);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		// Restitution 1 bounces the body back at full speed.
		fixtureDef.restitution = 1f;
		// Category 8 is one of the bits in Bird's mask 2044, and mask 2 is Bird's category, so the
		// two collide.
		fixtureDef.filter.categoryBits = 8;
		// bird hits me
		fixtureDef.filter.maskBits = 2;
		body.createFixture(fixtureDef).setUserData(this);
		shape.dispose();
		//createSpikes
		spikes = new LeftSpike[5];
		for (int i = 0; i < spikes.length; i++)
		{
			spikes[i] = new LeftSpike(world);
		}
	}

	/**
	 * r is 0 to 3 (length − 2), and the first r spikes show, so at most three of five are visible;
	 * for example r = 2 shows spikes 0 and 1 and hides the other three. The shared occupied-row
	 * set is then cleared if it exists.
	 */
	public final void randomizeSpikes()
	{
		final int r = MathUtils.random(0, spikes.length - 2);
		System.out.println("show spikes count= " + r);
		for (int i = 0; i < spikes.length; i++)
		{
			if (i < r)
			{
				spikes[i].setVisible(true);
			}
			else
			{
				spikes[i].setVisible(false);
			}
		}
		if (LeftSpike.occupiedRows != null)
			LeftSpike.occupiedRows.clear();
	}

	/**
	 * @param rightZone
	 */
	public final void setListener(final RightZone rightZone)
	{
		listener = rightZone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvitor.studio.back.nest.actors.ContactActor#onContact(java.lang.String, int)
	 */
	@Override
	public final void onContact(final String otherTag, final int categoryBit)
	{
		if ("BIRD".equals(otherTag))
		{
			// Own spikes retract while the opposite wall gets a fresh random set, so spikes move
			// to the side being flown toward.
			for (final LeftSpike s : spikes)
			{
				s.startRetract();
			}
			listener.randomizeSpikes();
		}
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
		// The spikes are held in this array and advanced and drawn from these two overrides.
		for (final LeftSpike s : spikes)
			s.act(delta);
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
		for (final LeftSpike s : spikes)
			s.draw(batch, parentAlpha);
	}
}
