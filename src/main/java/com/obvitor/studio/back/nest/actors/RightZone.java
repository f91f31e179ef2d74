/*
 * The right-hand twin of LeftZone: a thin static wall at the right edge that owns five RightSpike
 * actors and advances and draws them. A contact tagged BIRD retracts its spikes and has the
 * LeftZone set by setListener re-randomise its own. That listener must be set before such a
 * contact. Bird.reset also calls resetSpikes at the start of each round.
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

public final class RightZone extends ContactActor
{
	/**
	 * Wall thickness in screen units; the spike sizes below are derived from it.
	 */
	public static float width = 10;
	public static float height;
	public static float spikeWidth;
	private static float spikeGap;
	public static float halfSpikeWidth;

	private RightSpike[] spikes;

	/**
	 * this visible ground zone should align to world space
	 * @param world
	 */
	public RightZone(final World world)
	{
		super();
		tag = "GAME_ZONE_R";
		height = 3 * BirdGame.screenHeight / 4;
		setSize(width, height);
		// With width 10: the slot is 1.25, the gap 0.25, spikeWidth 1.0 and halfSpikeWidth 0.5.
		spikeGap = spikeWidth = width / 8;
		spikeGap /= 5;
		spikeWidth -= spikeGap;
		halfSpikeWidth = spikeWidth / 2;
		final BodyDef bodyDef = new BodyDef();
		// Centred on the right edge of the ground zone, mirroring LeftZone's negative x, so
		// GroundZone must be built first.
		bodyDef.position.x = GroundZone.width / 2 / 100;
		bodyDef.type = BodyType.StaticBody;
		final Body body = world.createBody(bodyDef);
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2 / 100, height / 2 / 100);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.restitution = 1f;
		// Category 8 with mask 2 pairs this wall with Bird's fixture, as for LeftZone.
		fixtureDef.filter.categoryBits = 8;
		// bird hits me
		fixtureDef.filter.maskBits = 2;
		body.createFixture(fixtureDef).setUserData(this);
		shape.dispose();
		spikes = new RightSpike[5];
		for (int i = 0; i < spikes.length; i++)
		{
			spikes[i] = new RightSpike(world);
		}
	}

	/**
	 * Shows the first r of five spikes, with r from 0 to 3, then clears RightSpike's shared
	 * occupied-row set if it exists.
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
		if (RightSpike.occupiedRows != null)
			RightSpike.occupiedRows.clear();
	}

	/**
	 * The opposite wall, whose spikes are re-randomised on each bird contact here; it is null
	 * until setListener runs.
	 */
	private LeftZone listener;

	/**
	 * @param leftZone
	 */
	public final void setListener(final LeftZone leftZone)
	{
		listener = leftZone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvitor.studio.back.nest.actors.ContactActor#onContact(java.lang.String, int)
	 */
	@Override
	public final void onContact(final String otherTag, final int categoryBit)
	{
		System.out.println("---------------" + otherTag);
		// Only a contact tagged BIRD acts; any other tag is just printed.
		if ("BIRD".equals(otherTag))
		{
			resetSpikes();
			listener.randomizeSpikes();
		}
	}

	/**
	 * Starts the retract on each of the five spikes; it is shared by contact handling and
	 * Bird.reset.
	 */
	public final void resetSpikes()
	{
		for (final RightSpike s : spikes)
		{
			s.startRetract();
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
		// The spikes are advanced and drawn only through this actor's act and draw.
		super.act(delta);
		for (final RightSpike s : spikes)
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
		for (final RightSpike s : spikes)
			s.draw(batch, parentAlpha);
	}
}
