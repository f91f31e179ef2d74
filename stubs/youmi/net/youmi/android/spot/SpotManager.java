/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members the game calls. */
package net.youmi.android.spot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Interstitial ads: one shows from showSpotAds until disMiss, or until the screen goes off. */
public final class SpotManager {
	private static SpotManager instance;
	private final Context context;
	private boolean showing;
	private BroadcastReceiver screenReceiver;

	private SpotManager(Context context) {
		this.context = context.getApplicationContext();
	}

	/** One per application. */
	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SpotManager(context);
		}
		return instance;
	}

	/** Registers the receiver that closes a showing ad when the screen goes off. */
	public void loadSpotAds() {
		if (screenReceiver == null) {
			screenReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context c, Intent intent) {
					disMiss(false);
				}
			};
			context.registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		}
	}

	public void showSpotAds(Context context) {
		showing = true;
		System.out.println("ads: interstitial showing");
	}

	/** Closes a showing ad and returns whether one was showing. */
	public boolean disMiss(boolean animate) {
		boolean wasShowing = showing;
		showing = false;
		return wasShowing;
	}

	public void unregisterSceenReceiver() {
		if (screenReceiver != null) {
			context.unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}
	}
}
