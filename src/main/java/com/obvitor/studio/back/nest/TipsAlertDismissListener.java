/*
 * Closes the tips dialog it was built with; used as its cancel button's default action.
 */
package com.obvitor.studio.back.nest;

import android.view.View;

final class TipsAlertDismissListener implements View.OnClickListener {
	final TipsAlertDialog dialog;
	TipsAlertDismissListener(TipsAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
