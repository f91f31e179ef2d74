/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.h;

/** An ad's config. */
public class j {
	private final boolean kept;

	public j(boolean kept) {
		this.kept = kept;
	}

	/** Whether the ad record keeps this config. */
	public boolean e() {
		return kept;
	}
}
