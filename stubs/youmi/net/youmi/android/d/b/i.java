/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

import android.content.Context;

/** Runs after each ad file download; the stand-in has no pending ad list to refresh. */
class i {
	static void a(Context context) {
	}
}
