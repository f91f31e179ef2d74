/*
 * Tests the game screen's menu on a running app. The sound button toggles Assets.muted, saves it
 * as "mute_state", and the next launch restores it together with the icon. The play button hides
 * the menu so that later taps launch the bird. Taps are pixels on the 480x800 display.
 */
package com.obvitor.studio.back.nest.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obvitor.studio.back.nest.Device;
import com.obvitor.studio.back.nest.actors.Bird;
import com.obvitor.studio.back.nest.core.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final SharedPreferences saved = RuntimeEnvironment.getApplication()
			.getSharedPreferences("candy_bird_preference", Context.MODE_PRIVATE);

	/** Waits for the game screen and closes the tips. */
	static GameScreen game(Device device) {
		device.waitSeconds(3.5f);
		device.click("cancel");
		return (GameScreen) device.screen();
	}

	@Test
	public void theSoundButtonMutesAndUnmutesAndTheNextLaunchKeepsIt() {
		Device device = Device.start();
		GameScreen screen = game(device);
		// (120, 590) is the sound button on the menu row.
		device.tap(120, 590);
		assertTrue(Assets.muted);
		assertTrue(saved.getBoolean("mute_state", false));

		// A second launch in the same test must start muted and show the muted icon.
		screen = game(device = Device.start());
		assertTrue(Assets.muted);
		assertSame(Assets.voiceMute, ((TextureRegionDrawable) screen.soundIcon.getDrawable()).getRegion());
		device.tap(120, 590);
		assertFalse(Assets.muted);
		assertFalse(saved.getBoolean("mute_state", true));
		assertSame(Assets.voiceOn, ((TextureRegionDrawable) screen.soundIcon.getDrawable()).getRegion());
	}

	@Test
	public void playHidesTheMenuSoThatTapsLaunchTheBird() {
		Device device = Device.start();
		GameScreen screen = game(device);
		// While the menu shows, a tap in the middle does not launch the bird, so wallHits stays 0.
		device.tap(240, 400);
		device.waitSeconds(1);
		assertEquals(0, Bird.wallHits);

		// (360, 590) is play; after it, the same middle tap gives one wall hit within a second.
		device.tap(360, 590);
		assertFalse(screen.scoreBoard.isVisible());
		assertFalse(screen.soundIcon.isVisible());
		device.tap(240, 400);
		device.waitSeconds(1);
		assertEquals(1, Bird.wallHits);
	}
}
