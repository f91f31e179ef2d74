/*
 * Passes game events to the activity's handler as messages (what, value as arg1, obj), so
 * MainHandler processes them on the thread the handler was created on.
 */
package com.obvitor.studio.back.nest;

import com.obvitor.studio.back.nest.core.EventListener;

final class MainActivityCallback implements EventListener {
	final MainActivity activity;

	MainActivityCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleEvent(int what, int value, Object obj) {
		activity.handler.obtainMessage(what, value, 0, obj).sendToTarget();
	}
}
