/*
 * Handles the tips dialog's OK button: it stores tips_flag as false and flushes it, so later
 * launches skip creating the tips dialog, then closes the dialog.
 */
package com.obvitor.studio.back.nest;

import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

final class NoTipsAgainListener implements View.OnClickListener {
	final MainActivity activity;

	NoTipsAgainListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Preferences pre = Gdx.app.getPreferences("candy_bird_preference");
		pre.putBoolean("tips_flag", false);
		pre.flush();
		activity.tipsDialog.dismiss();
	}
}
