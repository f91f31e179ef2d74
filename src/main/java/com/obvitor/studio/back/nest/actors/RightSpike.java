/*
 * Mirrors the left spike: a static Box2D spike slides in from the right edge to a random free row
 * while visible and slides back out after startRetract. Rows are claimed in this class's own
 * static occupiedRows, separate from the left spikes' list, so a row held on one side stays free
 * on the other. act moves x at one world unit per second and clamps it at endX or startX. draw
 * copies x and targetY into the body and paints the flipped sprite, or parks the body while
 * hidden.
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
 * 右边尖叉
 *
 */
public final class RightSpike extends ContactActor {
	/** 尖叉宽高 */
	public static float spikeWidth, spikeHeight;
	/** 中线上下各可用的行数 */
	public int rowCount;
	/**	*占用的行*/
	public static ArrayList occupiedRows;

	private float targetY;

	private int row;

	private boolean movingLeft = false, movingRight = false;
	
	private static float startX,endX;
	
	private static float parkX,parkY;

	private float x;

	private Body body;

	public RightSpike(World world) {
		this.tag = "SPIKE";
		spikeWidth = GroundZone.spikeHeight;
		spikeHeight = GroundZone.spikeWidth;

		BodyDef bodyDef = new BodyDef();
		// The spike starts with its left edge on the ground zone's right edge, so it sits fully
		// outside that zone.
		bodyDef.position.x = (GroundZone.width + spikeWidth) / 2/ 100f;// 位置

		bodyDef.position.y = 0f;
		
		// The leftward slide is (2*spikeWidth + RightZone.width)/200 units: 40 and 60 give 0.7
		// units, which takes 0.7 s.
		endX = (GroundZone.width - spikeWidth - RightZone.width) / 2 / 100f;
		startX =  bodyDef.position.x ;
		x = startX;
		bodyDef.type = BodyType.StaticBody;

		body = world.createBody(bodyDef);
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(spikeWidth / 2 / 100f, spikeHeight
				/ 2 / 100f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;

		fixtureDef.restitution = 1.0f;// 弹性
		// Category 0x08 with mask 0x0002 limits contacts to fixtures in category 0x0002 whose mask
		// includes 0x08, and restitution 1 keeps the bird's full speed.
		fixtureDef.filter.categoryBits = 0x08;

		fixtureDef.filter.maskBits = 0x0002;// 阻挡对象

		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData(this);

		polygonShape.dispose();
		
		// Reads LeftZone.height just as the left spike does, so both sides compute the same row
		// count.
		rowCount= (int) (LeftZone.height / 2/ (spikeHeight + GroundZone.spikeGap))-1;
		parkX = BirdGame.designWidth/2/100f;
		// In draw's mapping, the park point lands on the top right corner pixel.
		parkY = BirdGame.screenHeight/2/ 100f;
		if(occupiedRows==null){
			occupiedRows = new ArrayList();
		}
	}

	public void startRetract() {
		// Retracting moves right, back to startX.
		movingRight = true;
	}

	@Override
	public void onContact(String otherTag, int categoryBit) {
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(movingLeft){
			// The spike moves one world unit, 100 px, per second.
			x -=  delta * 1.0f;
			if(x<endX){
				x = endX;
				movingLeft = false;
			}
		}
		if(movingRight){
			x +=  delta * 1.0f;
			if(x>startX){
				x = startX;
				movingRight = false;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(isVisible()){
			batch.setColor(Color.valueOf(GameScreen.themeColor+"D0"));
			// Setting the body here keeps its collision shape where the sprite is drawn.
			body.setTransform(x, targetY, 0f);
			Vector2 vector2 = body.getPosition();
			// This local x shadows the field and holds the sprite's bottom-left pixel, not the
			// physics x.
			float x = vector2.x * 100f + BirdGame.designWidth / 2 - spikeWidth / 2;
			float y = vector2.y * 100f + BirdGame.screenHeight / 2 - spikeHeight / 2;
			batch.draw(Assets.spikeLeftFlipped, x, y, spikeWidth / 2,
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
				// Keeps drawing until it finds a row that no RightSpike holds; the row stays in
				// the list after this call.
				row = MathUtils.random(-rowCount, rowCount);
			}while(occupiedRows.contains(row));
			occupiedRows.add(row);
			targetY = row * (spikeHeight + GroundZone.spikeGap) / 100f;//排
			movingLeft = true;
			x = startX;
		}else{
			// Hiding keeps targetY at the body's current y while draw parks the body.
			targetY = body.getPosition().y;
		}
	}
}
