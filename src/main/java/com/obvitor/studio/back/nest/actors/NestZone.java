/*
 * Builds four colour-coded nests along the bottom of the play area as thin Box2D sensor strips,
 * and scores a nest when the bird lands in the one that matches Bird.colorIndex. colors,
 * categoryBits, hitCounts and bodies are parallel by index. onContact records which nest was
 * touched and whether it matched, then resets elapsed, and act advances elapsed. draw paints every
 * nest with its count and shows a success or fail marker over the touched nest for two seconds.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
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

public final class NestZone extends ContactActor {
	/** 巢的颜色 */
	public static String[] colors = { "E7402EFF", "3FEA26FF", "23EDC5FF", "781EF2FF"};
	/**	*巢大小*/
	public static float bucketWidth, bucketHeight;
	/**	*间隔大小*/
	public static float gap;
	/**每个巢对应的类型*/
	public static short[] categoryBits;
	/** 每个巢的命中次数 */
	public static int[] hitCounts = new int[colors.length];
	/** 提示图标的宽高 */
	public static float fullWidth, markerSize;
	/** 提示显示计时 */
	private float elapsed;
	/** 活动的巢索引 */
	private int activeIndex = -1;
	private boolean lastHit = false;
	/**所有巢的物理刚体*/
	private Body[] bodies = new Body[colors.length];

	public NestZone(World world) {
		this.tag = "NEST";
		// Four nests and five gaps fill designWidth exactly (4*9/40 + 5/50 = 1): 800 px gives 180
		// px nests, 90 px high, with 16 px gaps.
		bucketWidth = BirdGame.designWidth * 9f / 40f;
		bucketHeight = bucketWidth * 75f / 150f;
		gap = BirdGame.designWidth / 50f;
		// The index must line up with colors and bodies, and onContact switches on these exact
		// values.
		categoryBits = new short[] { 
			0x80, 0x0100, 0x0200, 0x0400 };
		for (int i = 0; i < bodies.length; i++) {
			BodyDef bodyDef = new BodyDef();
			// Nest i is centred gap + bucketWidth/2 + i*(bucketWidth + gap) px from the left edge;
			// at 800 px, nest 0 sits at -294 px, which is -2.94 units.
			bodyDef.position.x = (bucketWidth / 2 + gap + (bucketWidth + gap) * i
					- BirdGame.designWidth / 2) / 100f;// 位置

			// The centre sits half a nest height below the ground zone's bottom edge.
			bodyDef.position.y = ((-GroundZone.height / 2) - (bucketHeight / 2)) / 100f;
			bodyDef.type = BodyType.StaticBody;

			bodies[i] = world.createBody(bodyDef);
			PolygonShape polygonShape = new PolygonShape();
			// Only a 4 px tall strip across the nest's full width detects the bird.
			polygonShape.setAsBox((bucketWidth / 2) / 100f, 0.02f);

			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = polygonShape;

			// As a sensor, the strip reports the contact without stopping the bird.
			fixtureDef.isSensor = true;// 触发事件
			fixtureDef.restitution =  0.5f;// 弹性
			fixtureDef.filter.categoryBits = categoryBits[i];

			fixtureDef.filter.maskBits = 0x0002;// 阻挡对象

			Fixture fixture = bodies[i].createFixture(fixtureDef);
			fixture.setUserData(this);

			polygonShape.dispose();
		}
		fullWidth = bucketWidth;
		markerSize = fullWidth / 3f;
	}

	@Override
	public void onContact(String otherTag, int categoryBit) {
		System.out.println("category=" + categoryBit);
		// Once Bird.dead is set, contacts change neither the marker nor the counts.
		if(Bird.dead) return;
		elapsed = 0f;
		// A category outside these four cases leaves activeIndex and lastHit as they were, but the
		// timer has already restarted.
		switch (categoryBit) {
		case 0x80:
			activeIndex = 0;
			// A hit needs the bird's colour to map to this nest's bit: with Bird.colorIndex 2 only
			// 0x0200 counts, so landing on 0x0100 shows the fail marker over nest 1.
			if (categoryBits[Bird.colorIndex] == categoryBit) {
				hitCounts[0]++;
				lastHit = true;
			} else {
				lastHit = false;
			}
			break;
		case 0x0100:
			activeIndex = 1;
			if (categoryBits[Bird.colorIndex] == categoryBit) {
				lastHit = true;
				hitCounts[1]++;
			} else {
				lastHit = false;
			}
			break;
		case 0x0200:
			activeIndex = 2;
			if (categoryBits[Bird.colorIndex] == categoryBit) {
				lastHit = true;
				hitCounts[2]++;
			} else {
				lastHit = false;
			}
			break;
		case 0x0400:
			activeIndex = 3;
			if (categoryBits[Bird.colorIndex] == categoryBit) {
				lastHit = true;
				hitCounts[3]++;
			} else {
				lastHit = false;
			}
			break;
		}
	}
	@Override
	public void act(float delta) {
		elapsed += delta;
		super.act(delta);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < bodies.length; i++) {
			batch.setColor(Color.valueOf(colors[i]));
			Vector2 vector2 = bodies[i].getPosition();
			float x = vector2.x * 100f + BirdGame.designWidth / 2 - bucketWidth / 2;
			float y = vector2.y * 100f + BirdGame.screenHeight / 2 - bucketHeight / 2;
			batch.draw(Assets.nest, x, y, bucketWidth / 2, bucketHeight / 2, bucketWidth, bucketHeight, 1, 1, 0);
			TextBounds textBounds = Assets.defaultFont.getBounds(String.valueOf(hitCounts[i]));
			// Each count is centred horizontally on its nest at a fixed y of 40 px.
			Assets.defaultFont.draw(batch, String.valueOf(hitCounts[i]), x + (bucketWidth - textBounds.width) / 2, 40);
		}
		// 落入巢后两秒内显示命中或未命中的提示
		if (activeIndex != -1 && elapsed < 2) {
			// White resets the tint left by the last nest.
			batch.setColor(Color.WHITE);
			Vector2 vector2 = bodies[activeIndex].getPosition();
			float x = vector2.x * 100f + BirdGame.designWidth / 2 - bucketWidth / 2;
			// The marker's bottom edge is half a nest height above the top of the nest sprite.
			float y = vector2.y * 100f + BirdGame.screenHeight / 2 + bucketHeight;
			batch.draw(lastHit ? Assets.tipsSuccess : Assets.tipsFail, x, y, fullWidth / 2, markerSize / 2, fullWidth, markerSize, 1, 1, 0);
		} else {
			// Clearing activeIndex once two seconds pass keeps the marker hidden until the next
			// contact.
			activeIndex = -1;
		}
	}
}
