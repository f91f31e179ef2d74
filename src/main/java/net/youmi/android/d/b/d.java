package net.youmi.android.d.b;

import java.io.File;

import net.youmi.android.e.b.b_2;

/**
 * Retry task: sends only code 7, and it reads the notification before sending, so the notification
 * is posted even when sending fails.
 */
class d implements Runnable {
	final a c;
	final File a_3;
	final b_2 b;

	d(a manager, File file, b_2 request) {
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
					notification = info.d();
					if (config != null) {
						try {
							net.youmi.android.d.e.a.d send = new net.youmi.android.d.e.a.d(c.c, config, 7);
							send.start();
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
