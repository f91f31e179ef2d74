/*
 * Places a small static Box2D block below the screen centre that only category 0x0002 fixtures
 * touch, and moves it off to a corner or back on request.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.obvitor.studio.back.nest.screen.BirdGame;

/**
 * 弹簧
 *
 */
public final class Spring extends ContactActor {
	/** 初始位置 */
	private float x, y;
	/** 物理刚体 */
	private Body body;

	public Spring(World world) {
		this.tag = "SPRING";
		x = 0;
		// -0.7 units is 70 px below the screen centre; x and y are kept so that reset can restore
		// them.
		y = -0.7f;
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.x = x;
		bodyDef.position.y = y;
		bodyDef.type = BodyType.StaticBody;

		body = world.createBody(bodyDef);
		PolygonShape polygonShape = new PolygonShape();
		// Half extents of 0.05 make a 10 px square.
		polygonShape.setAsBox(0.05f, 0.05f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;

		// No restitution is set, so it stays at Box2D's default of 0.
		fixtureDef.filter.categoryBits = 0x20;

		fixtureDef.filter.maskBits = 0x0002;// 阻挡对象

		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData(this);

		polygonShape.dispose();
	}

	public void park() {
		// Moves the body to the point that maps to the screen's top right corner, the same spot
		// the spikes park at while hidden.
		body.setTransform(BirdGame.designWidth / 2 / 100f,
				BirdGame.screenHeight / 2 / 100f, 0f);
	}

	@Override
	public void onContact(String otherTag, int categoryBit) {

	}
	public void reset() {
		body.setTransform(x,y, 0f);
	}

}
