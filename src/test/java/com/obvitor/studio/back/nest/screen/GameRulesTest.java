/*
 * Tests the game's rule classes directly on a Box2D world built without the running app: nest
 * scoring, theme colour cycling, spikes on the two walls, and how the contact handler reports
 * categories. Each test instance builds a fresh world with the ground and both wall zones. The
 * static fields the rules read, such as NestZone.hitCounts, Bird.dead, Bird.colorIndex and
 * GameScreen.themeIndex, are shared across tests, so each test first sets the ones it checks.
 */
package com.obvitor.studio.back.nest.screen;

import static com.obvitor.studio.back.nest.screen.PlayTest.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.obvitor.studio.back.nest.actors.Bird;
import com.obvitor.studio.back.nest.actors.ContactActor;
import com.obvitor.studio.back.nest.actors.GroundZone;
import com.obvitor.studio.back.nest.actors.LeftSpike;
import com.obvitor.studio.back.nest.actors.LeftZone;
import com.obvitor.studio.back.nest.actors.NestZone;
import com.obvitor.studio.back.nest.actors.RightSpike;
import com.obvitor.studio.back.nest.actors.RightZone;
import com.obvitor.studio.back.nest.core.Assets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/**
	 * Fields initialise in order, so newWorld runs before the three zones are built in its world.
	 */
	private final World world = newWorld();
	private final GroundZone ground = new GroundZone(world);
	private final LeftZone left = new LeftZone(world);
	private final RightZone right = new RightZone(world);

	/** The world of a 480x800 display, whose height BirdGame.create() sets. */
	private static World newWorld() {
		BirdGame.screenHeight = 800;
		// libGDX's Box2D World is backed by native code, so its library must be loaded before the
		// World is constructed.
		GdxNativesLoader.load();
		return new World(new Vector2(0, -10), false);
	}

	@Test
	public void aNestCountsOnlyTheBirdOfItsColourAndNothingAfterItsDeath() {
		NestZone nests = new NestZone(world);
		// Resets the shared counts and the death flag, which earlier tests in the same JVM may
		// have changed.
		Arrays.fill(NestZone.hitCounts, 0);
		Bird.dead = false;
		Bird.colorIndex = 2;
		// With colour 2, only nest 2's category counts; nest 0's is ignored. Once the bird is
		// dead, nest 2 counts nothing, so the result is {0, 0, 1, 0}.
		nests.onContact("BIRD", NestZone.categoryBits[2]);
		nests.onContact("BIRD", NestZone.categoryBits[0]);
		Bird.dead = true;
		nests.onContact("BIRD", NestZone.categoryBits[2]);
		assertArrayEquals(new int[] { 0, 0, 1, 0 }, NestZone.hitCounts);
	}

	@Test
	public void theThemeWrapsAfterTheLastOfItsColoursAndEveryFourthWallHitMovesItOn() {
		GameScreen.themeIndex = 19;
		// Starting at index 19, these two calls step across the end of the colour list; each step
		// is checked by its hex colour string.
		GameScreen.nextTheme();
		assertEquals("575757", GameScreen.themeColor);
		GameScreen.nextTheme();
		assertEquals("f92d4f", GameScreen.themeColor);

		Assets.muted = true;
		Bird bird = new Bird(world, null, right);
		// Four wall contacts alternating right and left: after the first three the index is still
		// 0, and the fourth moves it to 1.
		bird.onContact("GAME_ZONE_R", 8);
		bird.onContact("GAME_ZONE_L", 8);
		bird.onContact("GAME_ZONE_R", 8);
		assertEquals(0, GameScreen.themeIndex);
		bird.onContact("GAME_ZONE_L", 8);
		assertEquals(1, GameScreen.themeIndex);
	}

	@Test
	public void aWallTheBirdTouchesRetractsItsSpikesAndTheOtherWallShowsSome() {
		// Each wall is told about the other, so that the bird touching one wall can change the
		// spikes on the other.
		left.setListener(right);
		right.setListener(left);
		// Seeding makes the spike choice repeatable: with seed 1, the first two spikes show.
		MathUtils.random.setSeed(1);
		left.onContact("BIRD", 2);
		// act(1) runs a full second of movement, long enough for a shown spike to reach its endX.
		left.act(1);
		right.act(1);
		RightSpike[] rightSpikes = field(right, "spikes");
		assertEquals(Arrays.asList(true, true, false, false, false), visible(rightSpikes));
		assertEquals((float) field(rightSpikes[0], "endX"), (float) field(rightSpikes[0], "x"), 0);

		MathUtils.random.setSeed(1);
		// The same seed on the opposite wall: the right spikes slide back to startX, and the left
		// wall shows its first two spikes.
		right.onContact("BIRD", 2);
		right.act(1);
		left.act(1);
		assertEquals((float) field(rightSpikes[0], "startX"), (float) field(rightSpikes[0], "x"), 0);
		LeftSpike[] leftSpikes = field(left, "spikes");
		assertEquals(Arrays.asList(true, true, false, false, false), visible(leftSpikes));
		assertEquals((float) field(leftSpikes[1], "endX"), (float) field(leftSpikes[1], "x"), 0);
	}

	/**
	 * Visibility of each spike, in array order.
	 */
	private static List<Boolean> visible(ContactActor[] spikes) {
		List<Boolean> visible = new ArrayList<Boolean>();
		for (ContactActor spike : spikes) {
			visible.add(spike.isVisible());
		}
		return visible;
	}

	@Test
	public void theContactHandlerTellsTheBirdTheOtherFixturesCategoryAndTheOthersTheirOwn() {
		List<String> heard = new ArrayList<String>();
		// Stepping the world makes Box2D report the overlap between the two boxes through this
		// handler.
		world.setContactListener(new ContactHandler(null));
		touching("BIRD", BodyDef.BodyType.DynamicBody, 2, heard);
		touching("NEST", BodyDef.BodyType.StaticBody, 0x80, heard);
		world.step(1 / 60f, 5, 1);
		// Sorted so that the check does not depend on the order of the two callbacks.
		heard.sort(null);
		// Both lines carry 128 (0x80): the bird hears the nest's category, and the nest hears its
		// own.
		assertEquals(Arrays.asList("BIRD heard NEST 128", "NEST heard BIRD 128"), heard);
	}

	/** A box at the world's centre whose actor writes down what it hears. */
	private void touching(String tag, BodyDef.BodyType type, int category, List<String> heard) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.1f, 0.1f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.isSensor = type == BodyDef.BodyType.StaticBody;
		fixtureDef.filter.categoryBits = (short) category;
		fixtureDef.filter.maskBits = (short) (category == 2 ? 0x80 : 2);
		ContactActor actor = new ContactActor() {
			@Override
			public void onContact(String other, int cat) {
				heard.add(tag + " heard " + other + " " + cat);
			}
		};
		actor.tag = tag;
		world.createBody(bodyDef).createFixture(fixtureDef).setUserData(actor);
		// Disposed once the fixture exists, since libGDX's Box2D copies the shape into the
		// fixture.
		shape.dispose();
	}
}
