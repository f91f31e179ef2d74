/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.a.a;

/** An ad group: the ad and its splash file. */
public class a {
	private final g ad;
	private final d splash;

	public a(g ad, d splash) {
		this.ad = ad;
		this.splash = splash;
	}

	public g g() {
		return ad;
	}

	public d i() {
		return splash;
	}
}
