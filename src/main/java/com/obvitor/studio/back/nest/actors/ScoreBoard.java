/*
 * Draws the current score and the best score, each centred on its own icon near the top of the
 * screen, current on the left and best on the right.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.Settings;
import com.obvitor.studio.back.nest.screen.BirdGame;

/**
 * 计分板
 *
 */
public final class ScoreBoard extends Actor {
	/** 图标宽高 */
	private float w = 150, h = 75;
	/** 左右边距 */
	private float margin = 40;
	/** 左边 得分 */
	private int leftCount = 0;
	/** 最高分 */
	private int rightCount = Settings.getTopScore();

	/**
	 * 最高分
	 */
	public int getRightCount() {
		// Returns the best score as last set; it starts from Settings.getTopScore(), read when the
		// board is built.
		return rightCount;
	}

	/**
	 * 
	 * @param leftCount
	 *            当前积分
	 * @param rightCount
	 *            最高积分
	 */
	public void setCounts(int leftCount, int rightCount) {
		// Only stores the values; they appear on the next draw.
		this.leftCount = leftCount;
		this.rightCount = rightCount;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// 左边的分数
		batch.draw(Assets.record, margin, BirdGame.screenHeight - h * 3, w, h);
		// 右边的最高
		batch.draw(Assets.best, BirdGame.designWidth - margin - w, BirdGame.screenHeight - h * 3, w, h);
		// Each number is centred in its 150 px icon (text 30 px wide starts 60 px in), at
		// textBounds.height + 5 above the icon's bottom edge, which lies 3*h = 225 px below the
		// top.
		TextBounds textBounds = Assets.defaultFont.getBounds(String.valueOf(leftCount));
		Assets.defaultFont.draw(batch, String.valueOf(leftCount), margin + (w - textBounds.width) / 2, BirdGame.screenHeight - h * 3 + textBounds.height + 5);

		textBounds = Assets.defaultFont.getBounds(String.valueOf(rightCount));
		Assets.defaultFont.draw(batch, String.valueOf(rightCount), BirdGame.designWidth - margin - w + (w - textBounds.width) / 2, BirdGame.screenHeight - h * 3 + textBounds.height + 5);
	}
}
