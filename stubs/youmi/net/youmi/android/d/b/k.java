/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

/** The codes of a downloaded ad file: the download's code and its url's hash. */
public class k {
	public int itemCode;
	public int urlHash;

	public void a(int itemCode) {
		this.itemCode = itemCode;
	}

	public void b(int urlHash) {
		this.urlHash = urlHash;
	}
}
