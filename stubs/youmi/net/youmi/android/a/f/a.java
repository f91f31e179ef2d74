/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.a.f;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.youmi.android.e.b.b_2;
import net.youmi.android.e.b.c;

/**
 * Downloads files into the app's files folder, one thread each, and reports the end to the
 * subclass: a(item, file) when done, b(item, file) when the file was there already, b(item) when
 * it failed.
 */
public abstract class a {
	public Context c;
	private final List<c> listeners = new CopyOnWriteArrayList<c>();

	public a(Context context) {
		c = context;
	}

	public void a(c listener) {
		listeners.add(listener);
	}

	public List b() {
		return listeners;
	}

	public boolean a(String url) {
		return b(String.valueOf(url.hashCode()), url);
	}

	/** Starts downloading url into the files folder under the name key. */
	public boolean b(final String key, final String url) {
		final b_2 item = new b_2(url);
		for (c listener : listeners) {
			listener.a(url.hashCode());
		}
		c(item);
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(c.getFilesDir(), key);
				if (file.exists()) {
					b(item, file);
					return;
				}
				try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} catch (Exception e) {
					file.delete();
					b(item);
					return;
				}
				a(item, file);
			}
		}).start();
		return true;
	}

	protected abstract void a(b_2 item, File file);

	protected abstract void b(b_2 item, File file);

	protected abstract void b(b_2 item);

	/** Called as a download starts. */
	protected abstract void c(b_2 item);
}
