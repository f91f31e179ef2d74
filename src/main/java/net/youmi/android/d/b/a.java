/*
 * Singleton download manager that keeps ad info and extra data for each url and reacts to download
 * outcomes on background threads. a(info, ex) stores both under the hash of the ad's url and
 * starts the download through the superclass. When the superclass reports an item with a file, the
 * overrides start a c or d thread, and b(item) starts a b thread; the c and d threads look the
 * entries up again by the item's url hash. The c and d tasks build a record from the info and hand
 * it on, and a(int) passes the stored pair to failureHandler and notifies each listener returned
 * by b().
 */
package net.youmi.android.d.b;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.List;

import net.youmi.android.a.a.a_2;
import net.youmi.android.a.h.o;
import net.youmi.android.e.b.b_2;

public class a extends net.youmi.android.a.f.a {

	private static a instance;

	/**
	 * Creates one shared instance on the first call; the method is synchronized so concurrent
	 * first calls cannot build two, and the Context passed in later calls is ignored.
	 */
	public static synchronized a a(Context context) {
		if (instance == null) {
			instance = new a(context);
		}
		return instance;
	}

	public a(final Context context) {
		super(context);

		// Each helper is built with a reference to this manager and registered through the
		// superclass's a(...) method.
		failureHandler = new h(this);
		a(failureHandler);
		b = new g(c, this);
		a(b);
	}

	/**
	 * Both maps are keyed by the hash code of a download url: infos holds the info and extras holds
	 * the extra data. Two urls with the same hash overwrite each other's entries.
	 */
	private SparseArray extras = new SparseArray();
	private SparseArray infos = new SparseArray();
	h failureHandler;
	g b;

	@Override
	protected void a(b_2 item, File file) {
		try {
			// The work runs off the calling thread; if the thread cannot be started, the error is
			// swallowed and the completion steps are skipped.
			Thread complete = new Thread(new c(this, file, item));
			complete.start();

		} catch (Throwable e) {

		}
	}

	@Override
	protected void b(b_2 item, File file) {
		try {
			Thread retry = new Thread(new d(this, file, item));
			retry.start();
		} catch (Throwable e) {

		}
	}

	@Override
	protected void b(b_2 item) {
		try {
			Thread failed = new Thread(new b(this, item));
			failed.start();
		} catch (Throwable e) {

		}
	}

	@Override
	protected void c(b_2 i) {
	}

	@Override
	public boolean a(String key) {
		return super.a(key);
	}

	@Override
	public boolean b(String key, String url) {
		return super.b(key, url);
	}

	String a(File file) {
		try {
			if (file != null) {
				if (file.exists()) {
					// The test is a substring check on absolute paths: a file under getFilesDir()
					// returns its path, while a file on external storage returns null.
					if (file.getAbsolutePath().contains(c.getFilesDir().getAbsolutePath())) {
						// 满足条件的文件才执行
						net.youmi.android.c.k.e.a(file, "664");// 修改文件权限
						return file.getAbsolutePath();
					}
				}
			}
		} catch (Throwable e) {

		}

		return null;
	}

	/**
	 * The record is built only when info, its ad group, the group's g() entry and that entry's url
	 * are all non-null; optional fields sit in their own try blocks so one failure does not stop
	 * the record from being passed on at the end.
	 */
	void a(String path, net.youmi.android.a.h.i info, b_2 item) {
		if (info != null) {
			try {
				net.youmi.android.a.a.a.a adGroup = info.f();
				if (adGroup != null) {
					net.youmi.android.a.a.a.g adInfo = adGroup.g();
					if (adInfo != null) {
						String url = adInfo.c();
						if (url != null) {
							net.youmi.android.a.h.j config = info.g();
							a_2 record = new a_2(url, l.b());
							if (config != null && config.e()) {
								record.a(config);
							}
							record.b(info.e());
							record.b(info.b());
							record.b(System.currentTimeMillis());
							record.a(info.h());
							record.a(info.a());
							record.a(adInfo.b());
							try {
								record.d(info.c());
							} catch (Throwable e) {

							}
							if (path != null) {
								try {
									record.c(path);
								} catch (Throwable e) {

								}
							}
							try {
								// Pairs the item's code from g.c with the url hash from f, the
								// same hash that keys the maps.
								int itemCode = g.c(item);
								int urlHash = f(item);
								k codes = new k();
								codes.a(itemCode);
								codes.b(urlHash);
								record.a(codes);
							} catch (Throwable e) {

							}
							net.youmi.android.a.a.d.a(c).a(c, record);
						}
					}
				}
			} catch (Throwable e) {

			}
		}
	}

	void b(File file) {
		try {
			net.youmi.android.c.k.h.d(c, file.getPath());
		} catch (Throwable e) {

		}
	}

	void d() {
		i.a(c);
	}

	void d(String notification) {
		if (notification != null && !notification.equals("")) {
			net.youmi.android.c.j.a.a().a(new e(this, notification));
		}
	}

	/**
	 * Returns the hash of the item's f() string, which is the key used by infos and extras, or 0
	 * when the item or string is null or the call throws.
	 */
	public static int f(b_2 i) {
		try {
			if (i != null) {
				if (i.f() != null) {
					return i.f().hashCode();
				}
			}
		} catch (Throwable e) {

		}
		return 0;
	}

	/**
	 * Entries are registered under the url hash before the download starts so that the completion
	 * threads can find them. If there is a key, b(key, url) is used; otherwise a(url) is used.
	 */
	public void a(net.youmi.android.a.h.i i, o ex) {
		// 注册到下载管理器中，为后续的操作作准备
		try {
			if (i != null) {
				net.youmi.android.a.a.a.a adGroup = i.f();
				if (adGroup != null) {
					net.youmi.android.a.a.a.d adSplash = adGroup.i();
					if (adSplash != null) {
						String url = adSplash.c();
						if (adSplash.c() != null) {
							infos.put(url.hashCode(), i);
							// A null ex leaves any extra stored earlier under the same hash in
							// place.
							if (ex != null) {
								extras.put(url.hashCode(), ex);
							}
							String key = adSplash.d();
							if (key != null) {
								b(key, url);
							} else {
								a(url);
							}
						}
					}
				}
			}
		} catch (Throwable e) {

		}
	}

	/**
	 * The lookups may yield null, and those values are still passed to failureHandler. Listeners are
	 * notified even if that step throws.
	 */
	public void a(int i) {
		try {
			net.youmi.android.a.h.i info = (net.youmi.android.a.h.i) infos.get(i);
			o extra = (o) extras.get(i);
			failureHandler.a(info, extra);
		} catch (Throwable e) {

		}

		try {
			// b() comes from the superclass; null entries in the list are skipped, and every
			// listener receives the same hash.
			List list = b();
			if (list != null) {
				for (int ii = 0; ii < list.size(); ii++) {
					net.youmi.android.e.b.c c = (net.youmi.android.e.b.c) list.get(ii);
					if (c != null) {
						c.a(i);
					}
				}
			}

		} catch (Throwable e) {

		}

	}

	/**
	 * Returns the config of the info registered for the item's url, or null when the item, its url
	 * or the entry is missing.
	 */
	final net.youmi.android.a.h.j l(b_2 i) {
		if (i == null) {
			return null;
		}

		try {
			String url = i.f();
			if (url != null) {
				net.youmi.android.a.h.i info = (net.youmi.android.a.h.i) infos.get(url.hashCode());
				if (info != null) {
					return info.g();
				}
			}
		} catch (Throwable e) {

		}
		return null;

	}

	o d(b_2 i) {
		if (i == null) {
			return null;
		}
		if (i.f() == null) {
			return null;
		}
		return (o) extras.get(i.f().hashCode());

	}

	net.youmi.android.a.h.i e(b_2 i) {
		if (i == null) {
			return null;
		}
		if (i.f() == null) {
			return null;
		}
		return (net.youmi.android.a.h.i) infos.get(i.f().hashCode());
	}

}
