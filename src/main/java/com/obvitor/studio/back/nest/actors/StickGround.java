/*
 * Builds the fixed ground: five thin posts between the nests and a floor strip just below the
 * screen. All of them are static Box2D bodies in category 0x40 that meet only category 0x0002.
 * Sizes come from GroundZone, NestZone and BirdGame statics, read once in the constructor, so the
 * posts line up with NestZone's layout at that moment. draw paints only the posts.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.screen.BirdGame;

/**
 * 立足点
 *
 */
public final class StickGround extends ContactActor {
	/** 立柱宽高 */
	public static float barWidth = 4,barHeight;
	/** 立柱刚体 */
	private Body[] bars;

	public StickGround(World world) {
		this.tag = "STICK";
		// The posts run from the screen's bottom edge up to the ground zone's bottom edge: a
		// centre at -screenHeight/2 + barHeight/2 puts the top at -GroundZone.height/2.
		barHeight = (BirdGame.screenHeight - GroundZone.height) / 2;
		bars = new Body[5];
		for (int i = 0; i < bars.length; i++) {
			BodyDef bodyDef = new BodyDef();
			// Post i sits in the middle of the i-th gap of NestZone's layout: at 800 px width,
			// with 180 px nests and 16 px gaps, the posts stand at 8, 204, 400, 596 and 792 px
			// from the left.
			bodyDef.position.x = (NestZone.gap / 2 + (NestZone.bucketWidth + NestZone.gap)
					* i - BirdGame.designWidth / 2) / 100f;// 位置
			bodyDef.position.y = (-BirdGame.screenHeight / 2 + barHeight / 2) / 100f;
			bodyDef.type = BodyType.StaticBody;
			bars[i] = world.createBody(bodyDef);
			PolygonShape polygonShape = new PolygonShape();
			polygonShape.setAsBox(barWidth / 2 / 100f, barHeight / 2
					/ 100f);

			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = polygonShape;

			fixtureDef.isSensor = false;// 触发事件
			fixtureDef.restitution = 0.5f;// 弹性
			fixtureDef.filter.categoryBits = 0x40;

			fixtureDef.filter.maskBits = 0x0002;// 阻挡对象

			Fixture fixture = bars[i].createFixture(fixtureDef);
			fixture.setUserData(this);

			polygonShape.dispose();
		}
		
		BodyDef bodyDef = new BodyDef();
		// The floor is centred 1 px below the screen bottom; it spans the full design width and is
		// 4 px thick.
		bodyDef.position.y = (-BirdGame.screenHeight / 2 -1) / 100f;
		bodyDef.type = BodyType.StaticBody;
		Body body = world.createBody(bodyDef);
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(BirdGame.designWidth / 2 / 100f, 0.02f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;

		fixtureDef.isSensor = false;// 触发事件
		// The floor's restitution is lower than the posts' 0.5, so it gives back less bounce.
		fixtureDef.restitution = 0.15f;// 弹性
		fixtureDef.filter.categoryBits = 0x40;

		fixtureDef.filter.maskBits = 0x0002;// 阻挡对象

		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData(this);

		polygonShape.dispose();
	}

	@Override
	public void onContact(String otherTag, int categoryBit) {
		
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Posts are drawn untinted, and the floor body has no sprite.
		batch.setColor(Color.WHITE);
		for (int i = 0; i < bars.length; i++) {
			Vector2 vector2 = bars[i].getPosition();
			float x = vector2.x * 100f + BirdGame.designWidth / 2 - barWidth / 2;
			float y = vector2.y * 100f + BirdGame.screenHeight / 2 - barHeight / 2;
			batch.draw(Assets.bgMiddle, x, y, barWidth / 2,
					barHeight / 2, barWidth, barHeight, 1, 1, 0);
		}
	}
}
