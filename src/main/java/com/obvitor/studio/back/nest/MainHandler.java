package com.obvitor.studio.back.nest;

import android.os.Handler;
import android.os.Message;

import net.youmi.android.spot.SpotManager;

final class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0: // 游戏结束
			activity.adCounter++;
			// Every tenth game over shows an interstitial ad, then the count restarts at 0.
			if (activity.adCounter == 10) {
				// 有米广告
				SpotManager.getInstance(activity).showSpotAds(activity);
				activity.adCounter = 0;
			}
			break;
		case 1: // 解锁小鸟图标
			// arg1 carries the value from handleEvent, used as the new highest score.
			activity.selectDialog.unlockAndShow(msg.arg1);
			break;
		case 2: // 显示提示对话框
			// tipsDialog is null when the flag was false at launch.
			if (activity.tipsDialog != null) {
				activity.tipsDialog.show();
			}
			break;
		default:
			break;
		}
	}
}
