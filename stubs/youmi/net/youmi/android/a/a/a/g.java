/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.a.a;

/** An ad: its id and url. */
public class g {
	private final long id;
	private final String url;

	public g(long id, String url) {
		this.id = id;
		this.url = url;
	}

	public long b() {
		return id;
	}

	public String c() {
		return url;
	}
}
