/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.youmi.android.e.b.b_2;

/** Counts the downloads started for each url. */
class g implements net.youmi.android.e.b.c {
	private static final Map<Integer, Integer> starts = new ConcurrentHashMap<Integer, Integer>();

	g(Context context, a manager) {
	}

	@Override
	public void a(int urlHash) {
		starts.merge(urlHash, 1, Integer::sum);
	}

	/** How many downloads of the item's url were started. */
	static int c(b_2 item) {
		Integer count = starts.get(a.f(item));
		return count == null ? 0 : count;
	}
}
