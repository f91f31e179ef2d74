/*
 * Completion task started by a's a(item, file). It checks the file's path, and if info is
 * registered for the request it starts a sender with codes 2 and 7 and records the download. The
 * cleanup calls at the end run even when the lookup fails.
 */
package net.youmi.android.d.b;

import java.io.File;

import net.youmi.android.e.b.b_2;

class c implements Runnable {
	final a manager;
	final File file;
	final b_2 request;

	c(a manager, File file, b_2 request) {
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
					if (config != null) {
						try {
							net.youmi.android.d.e.a.d send = new net.youmi.android.d.e.a.d(manager.c, config,
									new int[] { 2, 7 });
							send.start();
							// Set only after the sender starts without throwing; otherwise the
							// empty text makes manager.d(String) post nothing.
							notification = info.d();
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
