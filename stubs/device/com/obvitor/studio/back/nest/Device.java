/*
 * Stand-in for the phone, compiled with the tests: it starts MainActivity under Robolectric (480x800,
 * robolectric.properties), gives libGDX's renderer a surface and a GL that does nothing, draws about
 * 60 frames a second, and carries out a user's steps. Run it as
 *   mvn -q test -Dtest=Device -Dsteps="wait 4; click cancel; tap 360 590"
 * with the steps wait S, tap X Y, back, click NAME (a view id in the showing dialog) and item N
 * (row N of the showing list), separated by ';'.
 */
package com.obvitor.studio.back.nest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Device {
	public MainActivity activity;
	private AndroidGraphics graphics;
	private final GL10 gl = EGLContext.noOp(GL10.class);

	/** Starts MainActivity and creates its surface, which runs BirdGame.create(). */
	public static Device start() {
		Device device = new Device();
		device.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		device.graphics = (AndroidGraphics) Gdx.graphics;
		device.graphics.onSurfaceCreated(device.gl, null);
		device.graphics.onSurfaceChanged(device.gl, MainActivity.screenShortSide, MainActivity.screenLongSide);
		device.frames(1);
		return device;
	}

	@Test
	public void run() {
		Device device = start();
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				device.step(step.trim());
			}
		}
	}

	/** Carries out one step and prints what the screen and the saved preferences show then. */
	public void step(String step) {
		String[] words = step.split("\\s+");
		try {
			switch (words[0]) {
			case "wait":
				waitSeconds(Float.parseFloat(words[1]));
				break;
			case "tap":
				tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "back":
				back();
				break;
			case "click":
				click(words[1]);
				break;
			case "item":
				item(Integer.parseInt(words[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown step");
			}
		} catch (RuntimeException e) {
			System.out.println("> " + step + ": cannot read this step, skipped (" + e + ")");
			return;
		}
		System.out.println("> " + step);
		System.out.println("  screen: " + screen().getClass().getSimpleName());
		System.out.println("  dialog: " + (dialog() == null ? "none" : texts(dialog().getWindow().getDecorView())));
		System.out.println("  saved: " + new TreeMap<String, Object>(
				activity.getSharedPreferences("candy_bird_preference", Context.MODE_PRIVATE).getAll()));
		if (activity.isFinishing()) {
			System.out.println("  app: ended");
		}
	}

	/** Draws one frame after another, each followed by the main looper's messages. */
	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Draws frames for the given seconds of real time, about 60 a second. */
	public void waitSeconds(float seconds) {
		long start = System.nanoTime();
		for (int frame = 1; System.nanoTime() - start < seconds * 1e9f; frame++) {
			frames(1);
			long next = start + frame * 1000000000L / 60;
			long sleep = (next - System.nanoTime()) / 1000000;
			if (sleep > 0) {
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** A touch down and up on the game's view at this screen pixel, then a few frames. */
	public void tap(float x, float y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(1);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		frames(5);
	}

	/**
	 * Back as a phone gives it: while a dialog shows, the down and the up go to that dialog; otherwise
	 * the down goes to the activity, and so does the up, canceled when the down has shown a dialog
	 * (which then has the focus), so that the activity's tracking of Back ends without a press.
	 */
	public void back() {
		Dialog focused = dialog();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		if (focused != null) {
			focused.dispatchKeyEvent(down);
			focused.dispatchKeyEvent(up);
		} else {
			activity.dispatchKeyEvent(down);
			activity.dispatchKeyEvent(dialog() == null ? up : KeyEvent.changeFlags(up, KeyEvent.FLAG_CANCELED));
		}
		frames(5);
	}

	/** Clicks the view with this id in the showing dialog. */
	public void click(String name) {
		dialog().findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())).performClick();
		frames(5);
	}

	/** Clicks row n of the showing dialog's list. */
	public void item(int n) {
		ListView list = (ListView) dialog().findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
		frames(5);
	}

	/** The showing dialog, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public com.badlogic.gdx.Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	/** The texts that the view shows, a list's rows included, in order. */
	public List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				texts.add("row " + i + " " + texts(list.getAdapter().getView(i, null, list)));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

}
