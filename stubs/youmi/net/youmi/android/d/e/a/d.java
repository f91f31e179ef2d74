/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.e.a;

import android.content.Context;

import java.util.Arrays;

import net.youmi.android.a.h.j;

/** Reports an ad's effect codes; there is no ad server, so the stand-in logs them. */
public class d extends Thread {
	private final int[] codes;

	public d(Context context, j config, int[] codes) {
		this.codes = codes;
	}

	public d(Context context, j config, int code) {
		this(context, config, new int[] { code });
	}

	@Override
	public void run() {
		System.out.println("ads: effect codes " + Arrays.toString(codes));
	}
}
