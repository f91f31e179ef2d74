/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.a;

import net.youmi.android.a.h.j;
import net.youmi.android.d.b.k;

/** The record of an ad whose file was downloaded. */
public class a_2 {
	public final String url;
	public final int kind;
	public j config;
	public String id;
	public String name;
	public String description;
	public String path;
	public long adId;
	public long time;
	public int version;
	public int type;
	public k codes;

	public a_2(String url, int kind) {
		this.url = url;
		this.kind = kind;
	}

	public void a(j config) {
		this.config = config;
	}

	public void a(String id) {
		this.id = id;
	}

	public void a(int type) {
		this.type = type;
	}

	public void a(long adId) {
		this.adId = adId;
	}

	public void a(k codes) {
		this.codes = codes;
	}

	public void b(String name) {
		this.name = name;
	}

	public void b(int version) {
		this.version = version;
	}

	public void b(long time) {
		this.time = time;
	}

	public void c(String path) {
		this.path = path;
	}

	public void d(String description) {
		this.description = description;
	}
}
