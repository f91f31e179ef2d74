/*
 * Plays rounds on a running game by setting the bird's Box2D body position and velocity, then
 * drawing frames so the game's own contact rules act. Each test instance launches the app, closes
 * the tips and reads private fields through field(). The tests cover scoring in the nest of the
 * bird's colour, death on a spike or in another nest, the saved top score, the restart of a round,
 * and the interstitial on the tenth game over.
 */
package com.obvitor.studio.back.nest.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obvitor.studio.back.nest.Device;
import com.obvitor.studio.back.nest.actors.Bird;
import com.obvitor.studio.back.nest.actors.LeftSpike;
import com.obvitor.studio.back.nest.actors.LeftZone;
import com.obvitor.studio.back.nest.actors.NestZone;

import net.youmi.android.spot.SpotManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private final SharedPreferences saved = RuntimeEnvironment.getApplication()
			.getSharedPreferences("candy_bird_preference", Context.MODE_PRIVATE);
	/**
	 * Fields initialise in order: the device, then the screen once the tips are closed, then the
	 * bird's body taken from that screen.
	 */
	private Device device = Device.start();
	private GameScreen screen = MenuTest.game(device);
	private Body bird = field(field(screen, "bird"), "body");

	/** A private field, read the way the game's own code reads it. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField searches only the owner's own class, not its superclasses; a
			// missing field fails the test as an AssertionError.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private <T extends Actor> T actor(Class<T> type) {
		// Returns the first actor on the stage of the given type, and fails the test when there is
		// none.
		for (Actor actor : ((Stage) field(screen, "stage")).getActors()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		throw new AssertionError(type);
	}

	/** Lets the bird fall into nest n. */
	private void dropInto(int n) {
		Vector2 nest = ((Body[]) field(actor(NestZone.class), "bodies"))[n].getPosition();
		// Puts the bird 0.4 above nest n, moving down at 3, then gives the contact half a second
		// of frames.
		bird.setTransform(nest.x, nest.y + 0.4f, 0);
		bird.setLinearVelocity(0, -3);
		device.waitSeconds(0.5f);
	}

	@Test
	public void tapsLaunchTheBirdOffAWallIntoItsNestOrOntoASpike() {
		device.tap(360, 590);
		MathUtils.random.setSeed(1);
		device.tap(240, 400);
		device.waitSeconds(1);
		assertEquals(1, Bird.wallHits);
		// The seeded choice shows two spikes on the left wall.
		LeftSpike shown = null;
		int count = 0;
		for (LeftSpike spike : (LeftSpike[]) field(actor(LeftZone.class), "spikes")) {
			// Keeps the last visible spike, which is used later as the target.
			shown = spike.isVisible() ? spike : shown;
			count += spike.isVisible() ? 1 : 0;
		}
		assertEquals(2, count);

		int colour = Bird.colorIndex;
		// The nest of the bird's own colour counts 1; two seconds later the bird has a new colour
		// and is still alive.
		dropInto(colour);
		assertEquals(1, NestZone.hitCounts[colour]);
		device.waitSeconds(2);
		assertNotEquals(colour, Bird.colorIndex);
		assertFalse(Bird.dead);

		Vector2 spike = ((Body) field(shown, "body")).getPosition();
		// The bird starts 0.5 to the right of the shown left-wall spike, moving left at 4, and is
		// dead within 0.3 seconds.
		bird.setTransform(spike.x + 0.5f, spike.y, 0);
		bird.setLinearVelocity(-4, 0);
		device.waitSeconds(0.3f);
		assertTrue(Bird.dead);
	}

	@Test
	public void gameOverSavesAHigherTopScoreShowsTheMenuAndRestartsTheRound() {
		device.tap(360, 590);
		dropInto(Bird.colorIndex);
		device.waitSeconds(2.2f);
		// After 2.2 seconds the colour has changed; the next colour's nest, modulo 4, is the wrong
		// one and ends the game with a score of 1.
		dropInto((Bird.colorIndex + 1) % 4);
		assertTrue(Bird.dead);
		assertEquals(1, saved.getInt("top_score", 0));
		assertTrue(screen.scoreBoard.isVisible());
		// The board shows the round's score on the left and the top score on the right.
		assertEquals(1, (int) field(screen.scoreBoard, "leftCount"));
		assertEquals(1, screen.scoreBoard.getRightCount());
		// 4.2 seconds later the round has restarted: the bird is alive and every nest count is
		// zero.
		device.waitSeconds(4.2f);
		assertFalse(Bird.dead);
		assertArrayEquals(new int[4], NestZone.hitCounts);

		device.tap(360, 590);
		// This round ends with 0, so the saved top score stays 1 while the left count drops to 0.
		dropInto((Bird.colorIndex + 1) % 4);
		assertTrue(Bird.dead);
		assertEquals(1, saved.getInt("top_score", 0));
		assertEquals(0, (int) field(screen.scoreBoard, "leftCount"));
		assertEquals(1, screen.scoreBoard.getRightCount());

		// Every tenth game over shows an interstitial.
		for (int i = 3; i <= 9; i++) {
			screen.gameOver();
		}
		device.frames(1);
		assertFalse(SpotManager.getInstance(device.activity).disMiss(false));
		screen.gameOver();
		device.frames(1);
		assertTrue(SpotManager.getInstance(device.activity).disMiss(false));
	}
}
