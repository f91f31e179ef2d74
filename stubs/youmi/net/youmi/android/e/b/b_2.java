/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.e.b;

/** One download. */
public class b_2 {
	private final String url;

	public b_2(String url) {
		this.url = url;
	}

	/** The url. */
	public String f() {
		return url;
	}
}
