/*
 * Closes the dialog it was built with; ExitAlertDialog uses it as the cancel button's default
 * action.
 */
package com.obvitor.studio.back.nest;

import android.view.View;

final class ExitAlertDismissListener implements View.OnClickListener {
	final ExitAlertDialog dialog;
	ExitAlertDismissListener(ExitAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
