/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.c.j;

import android.os.Handler;
import android.os.Looper;

/** Runs posted tasks on the main thread. */
public class a {
	private static a instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized a a() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	public void a(Runnable task) {
		handler.post(task);
	}
}
