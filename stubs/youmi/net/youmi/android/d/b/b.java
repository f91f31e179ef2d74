/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.d.b;

import net.youmi.android.e.b.b_2;

/** Failure task: hands the failed download on to the manager's listeners. */
class b implements Runnable {
	private final a manager;
	private final b_2 item;

	b(a manager, b_2 item) {
		this.manager = manager;
		this.item = item;
	}

	@Override
	public void run() {
		manager.a(a.f(item));
	}
}
