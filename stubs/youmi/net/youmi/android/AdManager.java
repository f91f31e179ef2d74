/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members the game calls. */
package net.youmi.android;

import android.content.Context;

public final class AdManager {
	private static AdManager instance;
	private final Context context;

	private AdManager(Context context) {
		this.context = context.getApplicationContext();
	}

	/** One per application. */
	public static synchronized AdManager getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AdManager(context);
		}
		return instance;
	}

	/** Keeps the app's ad id; there is no ad server to sign in to. */
	public void init(String appId, String appSecret, boolean testMode) {
		System.out.println("ads: init " + appId + (testMode ? " (test mode)" : ""));
	}
}
