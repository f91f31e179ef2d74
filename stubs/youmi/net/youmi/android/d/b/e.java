/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Posts the notification of a ready ad. */
class e implements Runnable {
	private final a manager;
	private final String text;

	e(a manager, String text) {
		this.manager = manager;
		this.text = text;
	}

	@Override
	public void run() {
		NotificationManager notifications = (NotificationManager) manager.c.getSystemService(Context.NOTIFICATION_SERVICE);
		notifications.createNotificationChannel(new NotificationChannel("ads", "ads", NotificationManager.IMPORTANCE_LOW));
		notifications.notify(text.hashCode(), new Notification.Builder(manager.c, "ads")
				.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText(text).build());
	}
}
