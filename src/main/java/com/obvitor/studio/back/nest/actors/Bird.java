/*
 * The player actor is a dynamic Box2D box, and this file reads contacts, tracks the round and
 * draws it. The constructor builds the body and a Spring, then calls reset. launch sets the
 * velocity on each tap, and onContact dispatches on the suffix of the other actor's tag: walls
 * flip direction, spikes and wrong nests call die, and the matching nest starts a rest. act runs
 * the respawn timers and trail circles. draw maps world positions to screen by scaling by 100 and
 * offsetting to the screen centre. dead, colorIndex and wallHits are static, so every instance
 * shares them.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.Settings;
import com.obvitor.studio.back.nest.core.Vector22;
import com.obvitor.studio.back.nest.screen.BirdGame;
import com.obvitor.studio.back.nest.screen.GameScreen;

public final class Bird extends ContactActor
{
	/**
	 * Counts wall bounces in the current round; every fourth one advances the theme, and reset
	 * sets it back to 0.
	 */
	public static int wallHits = 0;
	/**
	 * Set by the constructor to one ninth of the design width; unitHeight takes the same value, so
	 * the physics box is square.
	 */
	public static float unitSize;
	public static float unitHeight;
	public static float spriteWidth;
	public static float spriteHeight;
	/**
	 * Half a unit, used as the base size of each trail circle.
	 */
	private float halfSize;
	private float drawX;
	private float drawY;
	private GameScreen game;
	private RightZone rightZone;
	private boolean facingRight;
	private Body body;
	/**
	 * Start position in world units; (0, 0) maps to the screen centre in draw.
	 */
	private float startX;
	private float startY;
	/**
	 * Stays false until the first launch; until then act skips tilt, timers and trails, and draw
	 * skips the trails.
	 */
	private boolean started = false;

	private Spring spring;
	// circle with trail
	private float trailTimer1;
	private float trailTimer2;
	private float trailTimer3;
	private float effectY;
	private Vector22 trail1Pos;
	private Vector22 trail2Pos;
	private Vector22 trail3Pos;

	// effect before change direction
	private float effectScale;
	// dead sprite rotation
	private float rotation;

	// set after hitting a spike or a wrong nest
	public static boolean dead;

	/**
	 * Index into NestZone.colors and NestZone.categoryBits, in the range 0 to 3 once reset has
	 * run.
	 */
	public static int colorIndex;
	private boolean ready = true;
	/**
	 * The elapsed time at death; act resets the round 4 seconds after it.
	 */
	private float hitTime;

	public Bird(final World world, final GameScreen game, final RightZone rightZone)
	{
		super();
		tag = "BIRD";
		this.game = game;
		this.rightZone = rightZone;

		unitHeight = unitSize = BirdGame.designWidth / 9f;
		spriteHeight = spriteWidth = 3 * unitSize / 2;
		halfSize = unitSize / 2;
		final BodyDef bodyDef = new BodyDef();
		startX = bodyDef.position.x = 0;
		facingRight = false;
		startY = bodyDef.position.y = 0;
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.fixedRotation = true;
		body = world.createBody(bodyDef);
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(unitSize / 2 / 100, unitHeight / 2 / 100);
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.friction = 0;
		fixtureDef.filter.categoryBits = 2;
		// Mask 2044 has bits 4 and 8 set but not bit 2, so this box collides with spike fixtures
		// (category 4) and side walls (category 8) but not with another box of its own category.
		fixtureDef.filter.maskBits = 2044;
		body.createFixture(fixtureDef).setUserData(this);
		shape.dispose();
		final MassData md = body.getMassData();
		// Mass is fixed at 0.5 whatever the box size.
		md.mass = 0.5f;
		body.setMassData(md);
		started = false;

		elapsed = 0;
		drawX = BirdGame.designWidth / 4;

		angle = 0;

		effectScale = -1;
		trail1Pos = new Vector22();
		trail2Pos = new Vector22();
		trail3Pos = new Vector22();
		rotation = -1;
		dead = false;
		spring = new Spring(world);
		// -1 matches no colour, so the first pick in reset accepts any of 0 to 3.
		colorIndex = -1;
		// reset() uses body, spring and rightZone, so it must run after they are assigned.
		reset();

	}

	/**
	 * Starts a new round: it clears the nest scores, picks a new colour, puts the body back at the
	 * start with upward speed 4, parks the spring and retracts the right spikes. It is called from
	 * the constructor and from act 4 seconds after death.
	 */
	private void reset()
	{
		inNest = false;
		NestZone.hitCounts[0] = 0;
		NestZone.hitCounts[1] = 0;
		NestZone.hitCounts[2] = 0;
		NestZone.hitCounts[3] = 0;
		int c;
		// Redraws until the colour differs from the last one; for example, with colorIndex 2 only
		// 0, 1 or 3 is kept.
		do
		{
			c = MathUtils.random(0, 3);
		} while (c == colorIndex);
		colorIndex = c;
		facingRight = false;
		started = false;
		angle = 0;
		body.setTransform(startX, startY, 0);
		spring.reset();
		dead = false;
		wallHits = 0;
		rightZone.resetSpikes();
		body.setLinearVelocity(0, 4);
	}

	/**
	 * Records the body's screen y (world y × 100 plus half the screen height) and restarts the
	 * countdown of the effect drawn above the sprite.
	 */
	private void startEffect()
	{
		effectScale = 1;
		effectY = body.getPosition().y * 100 + BirdGame.screenHeight / 2;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvitor.studio.back.nest.actors.ContactActor#onContact(java.lang.String, int)
	 */
	@Override
	public final void onContact(final String otherTag, final int categoryBit)
	{
		// After the left wall facingRight becomes false and launch pushes at x = +4; after the
		// right wall it becomes true and launch pushes at x = -4.
		if (otherTag.endsWith("GAME_ZONE_L"))
		{
			startEffect();
			facingRight = false;
			wallHits++;
			// At wallHits 4, 8, 12 and so on the theme advances.
			if (wallHits % 4 == 0)
				GameScreen.nextTheme();
			Assets.playPointSound();
			return;
		}
		else if (otherTag.endsWith("GAME_ZONE_R"))
		{
			startEffect();
			facingRight = true;
			wallHits++;
			if (wallHits % 4 == 0)
				GameScreen.nextTheme();
			Assets.playPointSound();
			return;
		}
		else if (otherTag.endsWith("SPIKE"))
		{
			// The dead check keeps a second spike contact from running die again, which would save
			// the score and end the game twice.
			if (!dead)
			{
				die();
				Assets.playDeadSound();
			}
		}
		else if (otherTag.endsWith("GAME_ZONE"))
		{
			// A tag ending in GAME_ZONE, such as that of the GroundZone spikes, has no effect
			// here.
			return;
		}
		else if (otherTag.endsWith("NEST"))
		{
			// collide with correct nest
			System.out.println("Nest.nestCate[BIRD_COLOR]=" + NestZone.categoryBits[colorIndex] + ",category="
					+ categoryBit);
			// A nest whose category bits match the current colour starts a 2 second rest that act
			// ends; any other nest kills, without the death sound the spike branch plays.
			if (NestZone.categoryBits[colorIndex] == categoryBit)
			{
				if (!dead)
				{
					Assets.playCandySound();
					nestTime = elapsed;
					// reset bird after a delay in act
					inNest = true;
					return;
				}
			}
			else
				if (!dead)
				{
					die();
				}
		}
		else if (otherTag.endsWith("SPRING"))
		{
			// Resets the velocity to straight up at 4, cancelling any sideways motion.
			body.setLinearVelocity(0, 4);
		}
	}

	/**
	 * The score is the sum of the four NestZone.hitCounts; for example {2,0,1,3} gives 6, and with
	 * a stored top of 5 it writes 6 to the preferences, flushes, and reports 6 as both score and
	 * top.
	 */
	private void die()
	{
		int s = 0;
		hitTime = elapsed;
		rotation = 0;
		dead = true;
		int top = Settings.getTopScore();
		for (final int c : NestZone.hitCounts)
		{
			s += c;
		}
		if (top < s)
		{
			final Preferences pref = Gdx.app.getPreferences("candy_bird_preference");
			pref.putInteger("top_score", s);
			pref.flush();
			top = s;
		}
		game.setControlsVisible(true, s, top);
		game.gameOver();
	}

	/**
	 * angle is the tilt in degrees while falling, elapsed the total act time, and nestTime the
	 * elapsed value when the matching nest was reached.
	 */
	private float angle;
	private float elapsed;
	private float nestTime;
	private boolean inNest;

	/**
	 * Ignored while resting in a nest. The first call starts the round and parks the spring.
	 * The jump sound plays even when dead, but the velocity is then left unchanged.
	 */
	public final void launch()
	{
		if (inNest)
		{
			return;
		}
		if (!started)
		{
			started = true;
			spring.park();
		}
		Assets.playJumpSound();
		if (dead)
			return;
		// The vertical speed is 4 on every launch; trailTimer1 at 0 hides the first circle and
		// lets it be placed again.
		body.setLinearVelocity(facingRight ? -4 : 4, 4);
		trailTimer1 = 0;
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
		elapsed += delta;
		if (dead)
		{
			// Four seconds after death, reset starts a new round and clears started, so the code
			// below is skipped until the next launch.
			if (elapsed - hitTime > 4f)
			{
				reset();
			}
		}
		if (inNest)
		{
			// The nest respawn moves the body back and changes colour but, unlike reset, keeps
			// hitCounts and the spikes.
			if (elapsed - nestTime > 2)
			{
				inNest = false;
				body.setTransform(startX, startY, 0);
				body.setLinearVelocity(0, 4);
				int c;
				do
				{
					c = MathUtils.random(0, 3);
				} while (c == colorIndex);
				colorIndex = c;
			}
		}
		if (!started)
		{
			return;
		}

		// These steps are per act call, not scaled by delta, so the lifetimes of the effect and
		// trails are counted in frames.
		effectScale -= 0.02D;
		trailTimer1 -= 0.04D;
		trailTimer2 -= 0.04D;
		trailTimer3 -= 0.04D;
		// Tilt grows at 180 degrees per second while below 90 and may pass 90 by one step; at
		// delta 1/60 it grows by 3 per frame. It returns to 0 whenever the body moves upward.
		if (angle < 90)
			angle += 90 * delta * 2;

		if (dead)
		{
			rotation += 10;
			rotation = rotation % 360;
		}

		final Vector2 vel = body.getLinearVelocity();

		//if velocity upward
		if (vel.y >= 0)
		{
			angle = 0;
			final Vector2 pos = body.getPosition();
			// Vertical speed truncated to an int picks a trail slot: 2.7 gives case 2, and 0 or 4
			// places nothing. Each slot is reused only after its previous circle has shrunk to 0,
			// so at most three circles show at once.
			switch ((int) vel.y)
			{
				case 1:
					if (trailTimer1 <= 0)
					{
						trailTimer1 = 1;
						trail1Pos.x = pos.x * 100 + BirdGame.designWidth / 2;
						trail1Pos.y = pos.y * 100 + BirdGame.screenHeight / 2;
					}
					break;
				case 2:
					if (trailTimer2 <= 0)
					{
						trailTimer2 = 1;
						trail2Pos.x = pos.x * 100 + BirdGame.designWidth / 2;
						trail2Pos.y = pos.y * 100 + BirdGame.screenHeight / 2;
					}
					break;
				case 3:
					if (trailTimer3 <= 0)
					{
						trailTimer3 = 1;
						trail3Pos.x = pos.x * 100 + BirdGame.designWidth / 2;
						trail3Pos.y = pos.y * 100 + BirdGame.screenHeight / 2;
					}
					break;
			}
		}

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
		// Trails are red after death and otherwise in the current nest colour.
		if (started)
		{
			//red trail
			if (dead)
			{
				batch.setColor(Color.RED);
			}
			else
			{
				batch.setColor(Color.valueOf(NestZone.colors[colorIndex]));
			}
			if (trailTimer1 > 0)
			{
				batch.draw(Assets.redCircle, trail1Pos.x, trail1Pos.y, halfSize / 2, halfSize / 2, halfSize, halfSize, trailTimer1, trailTimer1, 0);
			}
			if (trailTimer2 > 0)
			{
				batch.draw(Assets.redCircle, trail2Pos.x, trail2Pos.y, halfSize / 2, halfSize / 2, halfSize, halfSize, trailTimer2, trailTimer2, 0);
			}
			if (trailTimer3 > 0)
			{
				batch.draw(Assets.redCircle, trail3Pos.x, trail3Pos.y, halfSize / 2, halfSize / 2, halfSize, halfSize, trailTimer3, trailTimer3, 0);
			}
		}
		final Vector2 v = body.getPosition();
		// World to screen: x × 100 plus half the design width, minus half the sprite so it is
		// centred on the body; for example x = 0.5 lands 50 pixels right of the centre.
		drawX = v.x * 100 + BirdGame.designWidth / 2 - spriteWidth / 2;
		drawY = v.y * 100 + BirdGame.screenHeight / 2 - spriteHeight / 2;
		if (dead)
		{
			batch.setColor(Color.WHITE);
			// Theme indices up to 13 use the deadBird texture and higher ones use deadCircle, spun
			// by rotation.
			batch.draw(BirdGame.themeIndex <= 13 ? Assets.deadBird : Assets.deadCircle, drawX, drawY, spriteWidth / 2, spriteHeight / 2, spriteWidth,
					spriteHeight, 1, 1, rotation);
		}
		else
		{
			batch.setColor(Color.valueOf(NestZone.colors[colorIndex]));
			// The animation follows the theme and is mirrored when facingRight; the sign of the
			// tilt flips with it.
			final TextureRegion frame = (facingRight ? Assets.mirroredBirdAnimations : Assets.birdAnimations)[BirdGame.themeIndex].getKeyFrame(elapsed,
					true);
			batch.draw(frame, drawX, drawY, spriteWidth / 2, spriteHeight / 2, spriteWidth, spriteHeight, 1, 1, facingRight ? angle : -angle);
			if (effectScale > 0)
			{
				// As effectScale falls from 1 to 0, dy grows from 0 to screenHeight − effectY −
				// 40, so the effect rises and shrinks; at 0.5 it is halfway up.
				final float dy = (BirdGame.screenHeight - effectY - 40) * (1 - effectScale);
				batch.draw(Assets.addEffect, drawX + 10, effectY + dy, unitSize / 2, unitSize / 2, unitSize, unitSize, effectScale, effectScale, 0);
			}
		}

	}
}
