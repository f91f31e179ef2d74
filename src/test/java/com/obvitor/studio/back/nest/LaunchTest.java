/*
 * Checks the launch order: at two seconds the splash screen still shows with no dialog; by four
 * seconds the assets are loaded, the game screen is up and the tips dialog shows its text and two
 * buttons.
 */
package com.obvitor.studio.back.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.screen.GameScreen;
import com.obvitor.studio.back.nest.screen.SplashScreen;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void theSplashLoadsTheAssetsAndAfterThreeSecondsTheGameOpensWithItsTips() {
		Device device = Device.start();
		device.waitSeconds(2);
		assertTrue(device.screen() instanceof SplashScreen);
		assertEquals(null, device.dialog());

		// These two more seconds take the run past the three-second splash.
		device.waitSeconds(2);
		assertTrue(Assets.assetsLoaded);
		assertTrue(device.screen() instanceof GameScreen);
		assertEquals(Arrays.asList(device.activity.getString(R.string.tips), "不再提示", "关闭"),
				device.texts(device.dialog().getWindow().getDecorView()));
	}
}
