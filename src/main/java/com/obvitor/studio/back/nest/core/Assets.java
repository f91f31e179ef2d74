/*
 * Loads and holds the game's shared graphics, fonts and sounds as static fields, in two phases.
 * loadAssets creates the AssetManager and queues the texture atlas and two fonts. updateAssets is
 * then polled until the manager finishes; at that point it builds the bird animations and sprite
 * regions from the atlas, loads the sounds directly, fetches the fonts and sets assetsLoaded. The
 * public fields stay null until updateAssets first returns true, and each play method checks the
 * shared muted flag before playing.
 */
package com.obvitor.studio.back.nest.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Assets {
	/**
	 * Created by loadAssets and dereferenced by updateAssets, so loadAssets must run first.
	 */
	private static AssetManager assetManager;
	/**
	 * Set false by loadAssets and true once updateAssets has built everything; it also keeps the
	 * build block from running a second time.
	 */
	public static boolean assetsLoaded;
	private static Sound buttonSound;
	private static Sound jumpSound;
	private static Sound candySound;
	private static Sound pointSound;
	private static Sound deadSound;

	/**
	 * Indexed by bird shape 0 to 5; the mirrored array holds the same frames flipped horizontally.
	 */
	public static Animation[] birdAnimations;
	public static Animation[] mirroredBirdAnimations;
	public static TextureRegion deadBird;
	public static TextureRegion deadCircle;
	public static TextureRegion addEffect;
	public static TextureRegion redCircle;
	public static TextureRegion bgEnd;
	public static TextureRegion bgMiddle;
	public static TextureRegion circle;
	public static TextureRegion candy;
	public static TextureRegion spikeLeft;
	public static TextureRegion spikeLeftFlipped;
	public static TextureRegion spikeEnd;
	public static TextureRegion spikeDownFlipped;
	public static TextureRegion nest;
	public static TextureRegion tipsSuccess;
	public static TextureRegion tipsFail;
	public static TextureRegion record;
	public static TextureRegion best;

	public static TextureRegion voiceOn;
	public static TextureRegion voiceMute;

	public static TextureRegion birdBtnNormal;
	public static TextureRegion birdBtnPress;
	public static TextureRegion playBtnNormal;
	public static TextureRegion pressBtn;

	public static BitmapFont candyFont;
	public static BitmapFont defaultFont;

	/**
	 * While true, every play method returns without playing.
	 */
	public static boolean muted = false;

	public static void loadAssets() {
		// Lets the atlas pages load even when their sizes are not powers of two.
		Texture.setEnforcePotImages(false);
		assetsLoaded = false;
		assetManager = new AssetManager();

		assetManager.load("data/bird_res.pack", TextureAtlas.class);

		assetManager.load("data/font/candy.fnt",
				BitmapFont.class);
		assetManager.load("data/font/font.fnt", BitmapFont.class);
	}

	public static boolean updateAssets() {
		// The flag is tested first, so once loading is done the manager is no longer polled;
		// update() returns true only when all queued assets are loaded.
		if (!assetsLoaded && assetManager.update()) {
			TextureAtlas textureAtlas = assetManager.get("data/bird_res.pack",
					TextureAtlas.class);
			int birdCount=6;
			birdAnimations = new Animation[birdCount];
			mirroredBirdAnimations = new Animation[birdCount];
			// Each shape i uses the atlas regions bird_shape{i}_s1 and _s2, for example
			// bird_shape3_s1 and bird_shape3_s2 when i is 3.
			for(int i=0;i<birdCount;i++)
			{
				TextureRegion[] frames=new TextureRegion[2];
				frames[0]=textureAtlas.createSprite("bird_shape"+i+"_s1");
				frames[1]=textureAtlas.createSprite("bird_shape"+i+"_s2");
				
				// Two frames at 0.25 s each give one full cycle every 0.5 s.
				birdAnimations[i] = new Animation(0.25f,frames);
				
				// createSprite returns a new Sprite on each call, so flipping these copies leaves
				// the frames of birdAnimations unflipped.
				frames=new TextureRegion[2];
				frames[0]=	textureAtlas.createSprite("bird_shape"+i+"_s1");
				frames[0].flip(true, false);
				frames[1]=	textureAtlas.createSprite("bird_shape"+i+"_s2");
				frames[1].flip(true, false);
				mirroredBirdAnimations[i] = new Animation(0.25f,
						frames);
			}
			

			// The sounds are created straight from internal files rather than through the asset
			// manager, so they load synchronously in the frame where the atlas finishes.
			buttonSound = Gdx.audio.newSound(Gdx.files
					.internal("data/sound/button.wav"));
			jumpSound = Gdx.audio.newSound(Gdx.files
					.internal("data/sound/jump.wav"));
			candySound = Gdx.audio.newSound(Gdx.files
					.internal("data/sound/candy.wav"));
			pointSound = Gdx.audio.newSound(Gdx.files
					.internal("data/sound/point.wav"));
			deadSound = Gdx.audio.newSound(Gdx.files
					.internal("data/sound/dead.wav"));

			deadBird = textureAtlas.createSprite("bird_dead_2_end");
			deadCircle = textureAtlas.createSprite("bird_dead_circle_end");
			addEffect = textureAtlas.createSprite("bird_add_1_end");
			redCircle = textureAtlas.createSprite("bird_circle_red_end");
			circle = textureAtlas.createSprite("bird_circle_end");
			candy = textureAtlas.createSprite("bird_candy_end");
			bgEnd = textureAtlas.createSprite("bird_bg_end");
			bgMiddle = textureAtlas.createSprite("bird_bg_middle_end");
			spikeLeft = textureAtlas.createSprite("bird_spike_l");
			// Uses the same region as spikeLeft but is a separate sprite, mirrored left to right;
			// spikeDownFlipped below is mirrored top to bottom instead.
			spikeLeftFlipped = textureAtlas.createSprite("bird_spike_l");
			spikeLeftFlipped.flip(true, false);

			spikeEnd = textureAtlas.createSprite("bird_spike_end");
			spikeDownFlipped = textureAtlas.createSprite("bird_spike_end");
			spikeDownFlipped.flip(false, true);
			

			nest = textureAtlas.createSprite("nest");
			addEffect = textureAtlas.createSprite("add_s1_end");
			tipsSuccess = textureAtlas.createSprite("tips_success");
			tipsFail = textureAtlas.createSprite("tips_fail");
			record = textureAtlas.createSprite("record");
			best = textureAtlas.createSprite("best");

			voiceOn = textureAtlas.createSprite("voice_btn_on");
			voiceMute = textureAtlas.createSprite("voice_btn_mute");
			
			birdBtnNormal=textureAtlas.createSprite("bird_btn_normal");
			birdBtnPress=textureAtlas.createSprite("bird_btn_press");
			playBtnNormal=textureAtlas.createSprite("btn_play_normal");
			pressBtn=textureAtlas.createSprite("btn_press");

			// The fonts were queued in loadAssets and are already loaded here, so get() returns
			// them without waiting.
			candyFont = assetManager.get("data/font/candy.fnt",
					BitmapFont.class);
			candyFont.setScale(1);

			defaultFont = assetManager.get("data/font/font.fnt",
					BitmapFont.class);
			defaultFont.setScale(1);
			System.out.println("+++++++++++++++++++++++end");
			assetsLoaded = true;
		}
		return assetsLoaded;
	}

	public static void playButtonSound() {
		if (!muted) {
			buttonSound.play();
		}
	}

	public static void playJumpSound() {
		if (!muted) {
			jumpSound.play();
		}
	}

	public static void playCandySound() {
		if (!muted) {
			candySound.play();
		}
	}

	public static void playPointSound() {
		if (!muted) {
			pointSound.play();
		}
	}

	public static void playDeadSound() {
		if (!muted) {
			deadSound.play();
		}
	}

}
