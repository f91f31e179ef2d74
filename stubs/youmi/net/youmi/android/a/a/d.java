/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.a;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the ad records, one store per application. */
public class d {
	private static d instance;
	private final Context context;
	public final List<a_2> records = new CopyOnWriteArrayList<a_2>();

	private d(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized d a(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new d(context);
		}
		return instance;
	}

	public void a(Context context, a_2 record) {
		records.add(record);
	}
}
