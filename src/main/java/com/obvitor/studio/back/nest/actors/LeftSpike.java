/*
 * Runs one spike that slides in from the left edge to a random free row while it is visible, and
 * slides back out after startRetract. The spike is a static Box2D body that the bird can bounce
 * off. setVisible(true) claims a row in occupiedRows, which every LeftSpike shares, and starts the
 * slide. act moves the physics x until it clamps at endX or startX, and draw copies x and targetY
 * into the body each frame.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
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
import com.obvitor.studio.back.nest.screen.GameScreen;

import java.util.ArrayList;

/**
 * 左边尖叉
 *
 */
public final class LeftSpike extends ContactActor {
	/** 尖叉宽高 */
	public static float spikeWidth, spikeHeight;
	/** 中线上下各可用的行数 */
	public int rowCount;
	/**	*占用的行*/
	public static ArrayList occupiedRows;

	private float targetY;

	private int row;

	private boolean movingRight = false, movingLeft = false;
	
	private static float startX,endX;
	
	private static float parkX,parkY;

	private float x;

	private Body body;

	public LeftSpike(World world) {
		this.tag = "SPIKE";
		// GroundZone's spike height becomes this width and its width becomes this height; each new
		// instance rewrites these shared statics.
		spikeWidth = GroundZone.spikeHeight;
		spikeHeight = GroundZone.spikeWidth;

		BodyDef bodyDef = new BodyDef();
		bodyDef.position.x = -(GroundZone.width + spikeWidth) / 2 / 100f;// 位置

		bodyDef.position.y = 0f;
		// The slide length is endX - startX = (2*spikeWidth + LeftZone.width)/200 units:
		// spikeWidth 40 and LeftZone.width 60 give 0.7 units, which takes 0.7 s at the speed used
		// in act.
		endX = (-GroundZone.width + spikeWidth + LeftZone.width) / 2 / 100f;
		startX =  bodyDef.position.x ;
		x = startX;
		bodyDef.type = BodyType.StaticBody;

		body = world.createBody(bodyDef);
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(spikeWidth / 2 / 100f, spikeHeight
				/ 2 / 100f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;

		fixtureDef.restitution =  1.0f;// 弹性
		// With category 0x08 and mask 0x0002, the spike collides only with fixtures in category
		// 0x0002 whose own mask includes 0x08, and restitution 1 returns the bird's full speed.
		fixtureDef.filter.categoryBits = 0x08;

		fixtureDef.filter.maskBits = 0x0002;// 阻挡对象

		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData(this);

		polygonShape.dispose();
		
		// Rows run from -rowCount to rowCount: LeftZone.height 800, spikeHeight 40 and spikeGap 10
		// give 400/50 - 1 = 7, so 15 rows 0.5 units apart.
		rowCount = (int)(LeftZone.height/2/(spikeHeight+GroundZone.spikeGap))-1;
		// In draw's mapping, the park point lands on pixel (designWidth, screenHeight), the top
		// right corner.
		parkX = BirdGame.designWidth/2/100f;
		parkY = BirdGame.screenHeight/2/100f;
		if(occupiedRows==null){
			occupiedRows = new ArrayList();
		}
	}

	public void startRetract() {
		movingLeft = true;
	}

	@Override
	public void onContact(String otherTag, int categoryBit) {

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(movingRight){
			// delta * 1.0 moves one world unit, 100 px, per second.
			x +=  delta * 1.0f;
			if(x>endX){
				x = endX;
				movingRight = false;
			}
		}
		if(movingLeft){
			x -=  delta * 1.0f;
			if(x<startX){
				x = startX;
				movingLeft = false;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(isVisible()){
			// Appending D0 gives Color.valueOf an alpha byte when themeColor holds six hex digits.
			batch.setColor(Color.valueOf(GameScreen.themeColor+"D0"));
			// The body is placed here rather than in act, so it follows x and targetY only while
			// the spike is visible.
			body.setTransform(x, targetY, 0f);
			Vector2 vector2 = body.getPosition();
			// This local x shadows the field and holds the sprite's bottom-left pixel: a body at
			// (-2.5, 0.5), designWidth 720, screenHeight 1280 and a 40x80 spike give (90, 650).
			float x = vector2.x * 100f + BirdGame.designWidth / 2 - spikeWidth / 2;
			float y = vector2.y * 100f + BirdGame.screenHeight / 2 - spikeHeight / 2;
			batch.draw(Assets.spikeLeft, x, y, spikeWidth / 2,
					spikeHeight / 2, spikeWidth, spikeHeight, 1, 1, 0);
		}else{
			body.setTransform(parkX, parkY, 0f);
		}
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible){
			do{
				// Keeps drawing until it finds a row that no LeftSpike holds; the row stays in the
				// shared list after this call.
				row = MathUtils.random(-rowCount,rowCount);
			}while(occupiedRows.contains(row));
			occupiedRows.add(row);
			targetY = row *(spikeHeight + GroundZone.spikeGap)/ 100f;//排
			movingRight = true;
			// Restarting at startX makes each appearance slide in from outside the ground zone's
			// left edge.
			x = startX;
		}else{
			// Hiding keeps targetY at the body's current y while draw parks the body.
			targetY = body.getPosition().y;
		}
	}
}
