/*
 * Quits the app when the exit dialog's OK button is tapped: it unregisters the ad manager's screen
 * receiver, asks libGDX to exit, then kills the process.
 */
package com.obvitor.studio.back.nest;

import android.view.View;

import com.badlogic.gdx.Gdx;

import net.youmi.android.spot.SpotManager;

final class ExitConfirmListener implements View.OnClickListener {
	final MainActivity activity;

	ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SpotManager.getInstance(activity).unregisterSceenReceiver();
		Gdx.app.exit();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
