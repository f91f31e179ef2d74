/*
 * Close button handler for the tips dialog: dismisses it without changing the saved tips
 * preference.
 */
package com.obvitor.studio.back.nest;

import android.view.View;

final class TipsCloseListener implements View.OnClickListener {
	final MainActivity activity;

	TipsCloseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.tipsDialog.dismiss();
	}
}
