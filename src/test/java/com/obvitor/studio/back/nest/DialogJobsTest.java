/*
 * Tests, under Robolectric, the Android dialogs around the game: the tips shown at launch, the
 * bird list opened from the game screen, and the exit dialog that Back brings up. Each test starts
 * the app through Device, which draws frames and dispatches taps, view clicks and keys. The tests
 * then check the showing dialog's texts, the saved preferences and whether the activity is
 * finishing. Two tests launch twice, so that the second launch reads what the first one saved.
 */
package com.obvitor.studio.back.nest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.obvitor.studio.back.nest.screen.BirdGame;
import com.obvitor.studio.back.nest.screen.GameScreen;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
	/**
	 * The same preferences file the game writes, read directly so that the assertions see what the
	 * app committed.
	 */
	private final SharedPreferences saved = RuntimeEnvironment.getApplication()
			.getSharedPreferences("candy_bird_preference", Context.MODE_PRIVATE);

	/** Starts the app and waits until the game screen shows. */
	private static Device launch() {
		Device device = Device.start();
		// 3.5 seconds passes the three-second splash with half a second to spare, so the game
		// screen and its tips are up.
		device.waitSeconds(3.5f);
		return device;
	}

	@Test
	public void noTipsAgainIsSavedSoTheNextLaunchShowsNoTips() {
		launch().click("ok");
		// The default of true makes this fail unless the "ok" click really wrote false.
		assertFalse(saved.getBoolean("tips_flag", true));

		// A second launch in the same test reads the saved flag and so opens the game with no
		// dialog.
		Device device = launch();
		assertTrue(device.screen() instanceof GameScreen);
		assertNull(device.dialog());
	}

	@Test
	public void closeOnlyDismissesTheTips() {
		Device device = launch();
		device.click("cancel");
		assertNull(device.dialog());
		// Checks contains rather than the value: closing must write no key at all.
		assertFalse(saved.contains("tips_flag"));
	}

	@Test
	public void theBirdListUnlocksByTopScoreAndSelectsOnlyUnlockedBirds() {
		// Set before launch so the list opens with 45 as its score; rows 0 to 2 show the select
		// label, and rows 3 to 5 show their thresholds of 60, 80 and 100.
		saved.edit().putInt("top_score", 45).commit();
		Device device = launch();
		device.click("cancel");
		// At (240, 590) on the 480x800 display this tap hits the button that opens the bird list.
		device.tap(240, 590);
		assertEquals(Arrays.asList("row 0 [选择]", "row 1 [选择]", "row 2 [选择]", "row 3 [纪录:60]", "row 4 [纪录:80]",
				"row 5 [纪录:100]"), device.texts(device.dialog().getWindow().getDecorView()));

		// Row 2 is unlocked, so it is saved and becomes the theme; row 4 needs 80, so picking it
		// changes neither value.
		device.item(2);
		assertEquals(2, saved.getInt("bird_SELECT_INDEX", 0));
		assertEquals(2, BirdGame.themeIndex);
		device.item(4);
		assertEquals(2, saved.getInt("bird_SELECT_INDEX", 0));
		assertEquals(2, BirdGame.themeIndex);

		// "back" is a view id inside the list dialog, which Device.click looks up by name; it is
		// not the Back key.
		device.click("back");
		assertNull(device.dialog());
	}

	@Test
	public void unlockingTakesOnlyAStrictlyHigherScoreAndItsThresholdsAreInclusive() {
		MainActivity activity = Device.start().activity;
		// unlockedFlags is static, so each new adapter and each updateUnlocked call rewrites the
		// one shared array.
		BirdSelectAdapter adapter = new BirdSelectAdapter(activity, 40);
		assertArrayEquals(new boolean[] { true, true, true, false, false, false }, BirdSelectAdapter.unlockedFlags);
		// Only a strictly higher score returns true: 40 against 40 gives false, and 100 gives true
		// and unlocks row 5 at its threshold of 100. Then 59, being lower than 100, gives false
		// and leaves every row unlocked.
		assertFalse(adapter.updateUnlocked(40));
		assertTrue(adapter.updateUnlocked(100));
		assertFalse(adapter.updateUnlocked(59));
		assertArrayEquals(new boolean[] { true, true, true, true, true, true }, BirdSelectAdapter.unlockedFlags);
		// A list opened with a top score of 0, as on a first launch, frees the first bird alone.
		new BirdSelectAdapter(activity, 0);
		assertArrayEquals(new boolean[] { true, false, false, false, false, false }, BirdSelectAdapter.unlockedFlags);
	}

	@Test
	public void backShowsAnAdAndTheExitDialogWhoseOkEndsTheApp() {
		Device device = launch();
		device.click("cancel");
		// A quick press, whose up reaches the activity before the dialog has the focus, ends nothing.
		device.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		device.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(device.activity.isFinishing());
		// The first Back has shown the exit dialog: the question string and its two buttons.
		assertEquals(Arrays.asList(device.activity.getString(R.string.question), "确定", "取消"),
				device.texts(device.dialog().getWindow().getDecorView()));
		device.click("cancel");
		assertNull(device.dialog());
		assertFalse(device.activity.isFinishing());

		// The interstitial still shows: Back only closes it.
		device.back();
		assertNull(device.dialog());
		assertFalse(device.activity.isFinishing());
		// With the interstitial gone, this Back reaches the activity and opens the exit dialog
		// again.
		device.back();
		// One broadcast receiver is registered while the app runs; after "ok" the activity is
		// finishing and none is left.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		device.click("ok");
		assertTrue(device.activity.isFinishing());
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}
}
