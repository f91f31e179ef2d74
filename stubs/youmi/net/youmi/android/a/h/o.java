/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.h;

/** Extra data kept beside an ad's info. */
public class o {
}
