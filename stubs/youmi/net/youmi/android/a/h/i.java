/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.h;

/** An ad's info. */
public class i {
	private final net.youmi.android.a.a.a.a group;
	private final j config;
	private final String id;
	private final String name;
	private final String description;
	private final String notification;
	private final int version;
	private final int type;

	public i(net.youmi.android.a.a.a.a group, j config, String id, String name, String description,
			String notification, int version, int type) {
		this.group = group;
		this.config = config;
		this.id = id;
		this.name = name;
		this.description = description;
		this.notification = notification;
		this.version = version;
		this.type = type;
	}

	/** The ad group. */
	public net.youmi.android.a.a.a.a f() {
		return group;
	}

	public j g() {
		return config;
	}

	public String a() {
		return id;
	}

	public String b() {
		return name;
	}

	public String c() {
		return description;
	}

	/** The notification text shown when the ad's file is ready. */
	public String d() {
		return notification;
	}

	public int e() {
		return version;
	}

	public int h() {
		return type;
	}
}
