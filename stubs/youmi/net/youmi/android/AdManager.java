/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members the game calls. */
package net.youmi.android;

import android.content.Context;

public final class AdManager {
	private static final AdManager INSTANCE = new AdManager();

	public static AdManager getInstance(Context context) {
		return INSTANCE;
	}

	/** Logs the app's ad id: there is no ad server to sign in to. */
	public void init(String appId, String appSecret, boolean testMode) {
		System.out.println("ads: init " + appId + (testMode ? " (test mode)" : ""));
	}
}
