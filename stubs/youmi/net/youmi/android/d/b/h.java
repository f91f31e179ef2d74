/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

import net.youmi.android.a.h.i;
import net.youmi.android.a.h.o;

/** Hears of failed ad downloads; the stand-in only logs them. */
class h implements net.youmi.android.e.b.c {
	h(a manager) {
	}

	@Override
	public void a(int urlHash) {
	}

	void a(i info, o extra) {
		System.out.println("ads: download failed for " + (info == null ? null : info.b()));
	}
}
