/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.e.b;

/** Hears of a download by the hash code of its url. */
public interface c {
	void a(int urlHash);
}
