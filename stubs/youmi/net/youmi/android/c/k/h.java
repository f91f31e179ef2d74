/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.c.k;

import android.content.Context;

/** Hands a downloaded file on to the SDK's installer, which the stand-in lacks: it only logs the path. */
public class h {
	public static void d(Context context, String path) {
		System.out.println("ads: file ready " + path);
	}
}
