/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

/** Ad record kinds. */
class l {
	/** The kind of a record for a downloaded splash file. */
	static int b() {
		return 1;
	}
}
