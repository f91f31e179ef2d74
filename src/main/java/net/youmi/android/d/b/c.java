package net.youmi.android.d.b;

import java.io.File;

import net.youmi.android.e.b.b_2;

/**
 * Completion task: sends codes 2 and 7, stores the record, and then always runs the cleanup and
 * the notification steps.
 */
class c implements Runnable {
	final a c;
	final File a_3;
	final b_2 b;

	c(a manager, File file, b_2 request) {
		this.c = manager;
		this.a_3 = file;
		this.b = request;
	}

	@Override
	public void run() {
		try {
			String path = c.a(a_3);
			String notification = "";
			try {
				net.youmi.android.a.h.i info = c.e(b);
				if (info != null) {

					net.youmi.android.a.h.j config = info.g();
					if (config != null) {
						try {
							net.youmi.android.d.e.a.d send = new net.youmi.android.d.e.a.d(c.c, config,
									new int[] { 2, 7 });
							send.start();
							// The notification text is set only if sending started without
							// throwing; otherwise it stays empty and nothing is posted.
							notification = info.d();
						} catch (Throwable e) {
						}
					}
					c.a(path, info, b);
				}
			} catch (Throwable e) {

			}
			c.d();
			c.b(a_3);
			c.d(notification);
		} catch (Throwable e) {
		}
	}
}
