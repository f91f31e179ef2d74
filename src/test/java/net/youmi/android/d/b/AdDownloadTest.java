/*
 * Checks, under Robolectric, what follows when an ad with a splash file is passed to this
 * package's manager. The test expects a notification with the ad's text, and a record in the
 * application's record store holding the ad's url, the stored file's path and two codes. The work
 * finishes off the test thread, so await polls while draining the main looper. A second call with
 * a file outside the app's files folder adds a record with no path.
 */
package net.youmi.android.d.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.youmi.android.a.a.a_2;
import net.youmi.android.a.h.i;
import net.youmi.android.a.h.j;
import net.youmi.android.a.h.o;
import net.youmi.android.e.b.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadTest {
	private final Application context = RuntimeEnvironment.getApplication();
	/**
	 * The store keeps one instance per application context, so this is the same list the download
	 * code appends to.
	 */
	private final List<a_2> records = net.youmi.android.a.a.d.a(context).records;

	@Test
	public void aDownloadedAdFileIsStoredAndItsNotificationPosted() throws Exception {
		a manager = a.a(context);
		assertSame(manager, a.a(context));
		// A local temp file, read through its file: URI, serves as the splash.
		File source = File.createTempFile("splash", ".png");
		Files.write(source.toPath(), new byte[] { 1, 2, 3 });
		String splashUrl = source.toURI().toString();
		i info = new i(new net.youmi.android.a.a.a.a(new net.youmi.android.a.a.a.g(7, "http://ads.test/7"),
				new net.youmi.android.a.a.a.d(splashUrl, "splash-7")), new j(true), "ad7", "Nest", "a bird game",
				"Ad ready", 3, 2);

		manager.a(info, new o());
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
		Notification posted = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Ad ready", posted.extras.getString(Notification.EXTRA_TEXT));
		a_2 record = records.get(0);
		assertEquals("http://ads.test/7", record.url);
		assertEquals(new File(context.getFilesDir(), "splash-7").getAbsolutePath(), record.path);
		b_2 item = new b_2(splashUrl);
		// The item code is what g.c gives for an item built from the splash url, and the url hash
		// is that url's String.hashCode.
		assertEquals(g.c(item), record.codes.itemCode);
		assertEquals(splashUrl.hashCode(), record.codes.urlHash);

		// A file outside the app's files folder is stored without a path.
		manager.a(item, source);
		await(() -> records.size() == 2);
		assertEquals("http://ads.test/7", records.get(1).url);
		assertNull(records.get(1).path);
		assertEquals(0, a.f(null));
	}

	/** Waits, five seconds at the most, for the download threads and the main looper. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 100 polls of 50 ms, about five seconds; each poll idles the main looper so that
		// work posted to it runs. The final assertion fails when the condition never held.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
