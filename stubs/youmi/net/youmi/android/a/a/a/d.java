/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.a.a;

/** An ad's splash file: its url and the key it is stored under. */
public class d {
	private final String url;
	private final String key;

	public d(String url, String key) {
		this.url = url;
		this.key = key;
	}

	public String c() {
		return url;
	}

	public String d() {
		return key;
	}
}
