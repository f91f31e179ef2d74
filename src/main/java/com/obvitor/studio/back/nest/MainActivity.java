/*
 * Starts the libGDX game and owns the Android dialogs the game can trigger. onCreate records the
 * screen's short and long sides, which the dialogs read for sizing, then starts the game with a
 * callback that posts game events to MainHandler. It builds the bird picker, the exit confirmation
 * and, only while the tips preference is still true, the tips dialog. It then sets up and preloads
 * interstitial ads. The Back key closes a showing ad or opens the exit dialog.
 */
package com.obvitor.studio.back.nest;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.EventListener;
import com.obvitor.studio.back.nest.screen.BirdGame;

import net.youmi.android.AdManager;
import net.youmi.android.spot.SpotManager;

public class MainActivity extends AndroidApplication {
	public static int screenShortSide;
	public static int screenLongSide;
	/**
	 * 广告计数器
	 */
	int adCounter = 0;
	BirdSelectDialog selectDialog;
	Handler handler;
	private ExitAlertDialog exitDialog;
	/**
	 * Null when the user chose not to see tips again; readers check for that.
	 */
	TipsAlertDialog tipsDialog;
	private EventListener callback = new MainActivityCallback(this);

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Display display = getWindowManager().getDefaultDisplay();
		// Taken before any dialog is built, since the dialogs size themselves from these values at
		// construction or in onCreate.
		screenShortSide = display.getWidth() < display.getHeight() ? display.getWidth() : display.getHeight();
		screenLongSide = display.getWidth() > display.getHeight() ? display.getWidth() : display.getHeight();

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;

		initialize(new BirdGame(callback), cfg);
		selectDialog = new BirdSelectDialog(MainActivity.this);
		selectDialog.setCancelable(true);
		// 异步处理
		handler = new MainHandler(this);

		exitDialog = new ExitAlertDialog(MainActivity.this);
		exitDialog.setMessage(getString(R.string.question));
		exitDialog.setCancelable(false);
		exitDialog.setOkListener(new ExitConfirmListener(this));
		// tips_flag defaults to true, so a first launch gets the tips dialog; NoTipsAgainListener
		// stores false.
		Preferences pre = Gdx.app.getPreferences("candy_bird_preference");
		boolean tipsFlag = pre.getBoolean("tips_flag", true);
		if (tipsFlag) {
			tipsDialog = new TipsAlertDialog(MainActivity.this);
			tipsDialog.setMessage(getString(R.string.tips));
			tipsDialog.setCancelable(false);
			tipsDialog.setOkListener(new NoTipsAgainListener(this));
			tipsDialog.setCloseListener(new TipsCloseListener(this));
		}
		// 初始化安卓平台所有广告位
		AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		// 预加载插屏广告
		SpotManager.getInstance(this).loadSpotAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Called for every key, so any showing ad is closed even when the key is not Back.
		boolean adDismissed = SpotManager.getInstance(this).disMiss(true);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		    if (adDismissed) {
		    	return true;
		    }
		    else {
		    	// Otherwise Back shows an ad and the exit dialog, and is consumed so that the
		    	// default key handling does not end the activity behind the dialog.
		    	SpotManager.getInstance(this).showSpotAds(this);
				Assets.playButtonSound();
				exitDialog.show();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
