/*
 * Builds the tips dialog: a themed message box with a "no tips again" button and a close button.
 * setOkListener and setCloseListener store the listeners and also switch the button labels.
 * onCreate, which runs once on the first show, copies the message, labels and listeners into the
 * layout, so every setter must run before then. Without a close listener the cancel button just
 * dismisses the dialog. show() reapplies the theme colour on later shows.
 */
package com.obvitor.studio.back.nest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvitor.studio.back.nest.screen.GameScreen;

public final class TipsAlertDialog extends Dialog {
	private LinearLayout root;
	private String message;
	private String okText;
	private String cancelText;
	private TextView messageView;
	private int messageColor = Color.WHITE;
	private Button okButton;
	private Button cancelButton;
	private View.OnClickListener okListener;
	private View.OnClickListener cancelListener;

	private Context context;

	public TipsAlertDialog(Context context) {
		super(context, R.style.new_dialog);
		cancelText = context.getString(R.string.cancel);
		this.context = context;
	}

	public final void setOkListener(View.OnClickListener listener) {
		// Setting a listener also sets the OK label, so the two always change together.
		okText = context.getString(R.string.no_tips_again);
		this.okListener = listener;
	}

	public final void setMessage(CharSequence message) {
		if (message != null)
			this.message = message.toString();
	}

	public final void setCloseListener(View.OnClickListener listener) {
		// Replaces the default cancel label with the close label.
		cancelText = context.getString(R.string.close);
		this.cancelListener = listener;
	}

	private View.OnClickListener defaultCancelListener = new TipsAlertDismissListener(this);

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tips_alert_dialog);
		root = (LinearLayout) findViewById(R.id.root);
		// The '#' is prefixed because themeColor holds only the hex digits.
		root.setBackgroundColor(Color.parseColor("#" + GameScreen.themeColor));
		if (message != null) {
			messageView = (TextView) findViewById(R.id.message);
			messageView.setText(message);
			messageView.setTextColor(messageColor);
		}
		if (okListener != null) {
			okButton = (Button) findViewById(R.id.ok);
			okButton.setOnClickListener(okListener);
			okButton.setVisibility(View.VISIBLE);
		}
		if (okText != null) {
			okButton.setText(okText);
		}
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(cancelText);
		if (cancelListener != null) {
			cancelButton.setOnClickListener(cancelListener);
		}
		else {
			cancelButton.setOnClickListener(defaultCancelListener);
		}

		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setGravity(Gravity.CENTER);
		// E.g. 648 px wide on a 720 px short side; the height follows the content.
		lp.width = MainActivity.screenShortSide * 9 / 10;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
	}
	
	@Override
	public final void show() {
		// Only after onCreate has run; the first show gets its colour from onCreate.
		if (root != null) {
	       	 root = (LinearLayout) findViewById(R.id.root);
	       	 root.setBackgroundColor(Color.parseColor("#" + GameScreen.themeColor));
		}
		super.show();
	}
}
