/*
 * Task started by a's b(item, file); it runs the same steps as c but starts the sender with the
 * single code 7.
 */
package net.youmi.android.d.b;

import java.io.File;

import net.youmi.android.e.b.b_2;

class d implements Runnable {
	final a manager;
	final File file;
	final b_2 request;

	d(a manager, File file, b_2 request) {
		this.manager = manager;
		this.file = file;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			String path = manager.a(file);
			String notification = "";
			try {
				net.youmi.android.a.h.i info = manager.e(request);
				if (info != null) {

					net.youmi.android.a.h.j config = info.g();
					// Read before the config check, so the notification is posted even when the
					// info has no config.
					notification = info.d();
					if (config != null) {
						try {
							net.youmi.android.d.e.a.d send = new net.youmi.android.d.e.a.d(manager.c, config, 7);
							send.start();
						} catch (Throwable e) {
						}
					}
					manager.a(path, info, request);
				}
			} catch (Throwable e) {

			}
			manager.d();
			manager.b(file);
			manager.d(notification);
		} catch (Throwable e) {
		}
	}
}
