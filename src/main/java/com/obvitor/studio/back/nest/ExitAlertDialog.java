/*
 * Builds the confirm-to-quit dialog: a themed message box with an OK button and a cancel button.
 * The setters store the message and the OK listener, and onCreate, which runs once on the first
 * show, copies them into the layout, so they must be set before that first show. The cancel button
 * always appears, and without a cancel listener it simply dismisses the dialog. show() reapplies
 * the theme colour on later shows, since onCreate does not run again.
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

public final class ExitAlertDialog extends Dialog {
	private LinearLayout root;
	private String message;
	private String okText;
	private String cancelText;
	/**
	 * Fixed line count for the message view.
	 */
	private int messageLines = 4;
	private TextView messageView;
	private int messageColor = Color.WHITE;
	private Button okButton;
	private Button cancelButton;
	private View.OnClickListener okListener;
	private View.OnClickListener cancelListener;

	private Context context;

	public ExitAlertDialog(Context context) {
		super(context, R.style.new_dialog);
		cancelText = context.getString(R.string.cancel);
		this.context = context;
	}

	public final void setOkListener(View.OnClickListener listener) {
		this.okListener = listener;
	}

	public final void setMessage(CharSequence message) {
		if (message != null)
			this.message = message.toString();
	}

	private View.OnClickListener defaultCancelListener = new ExitAlertDismissListener(this);

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exit_alert_dialog);
		root = (LinearLayout) findViewById(R.id.root);
		// themeColor holds the hex digits without a leading '#', which is added here for
		// parseColor.
		root.setBackgroundColor(Color.parseColor("#" + GameScreen.themeColor));
		if (message != null) {
			messageView = (TextView) findViewById(R.id.message);
			messageView.setText(message);
			messageView.setLines(messageLines);
			messageView.setTextColor(messageColor);
		}
		// The OK button is made visible only when a listener was given.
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
		// Nine tenths of the short side wide, e.g. 648 px on a 720 px side; the height follows the
		// content.
		lp.width = MainActivity.screenShortSide * 9 / 10;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
	}
	
	@Override
	public final void show() {
        // root is non-null only once onCreate has run; on the first show onCreate sets the colour
        // itself.
        if (root != null) {
       	 	root = (LinearLayout) findViewById(R.id.root);
       	 	root.setBackgroundColor(Color.parseColor("#" + GameScreen.themeColor));
        }
        super.show();
	}
}
