package es.norvomex.banshee.labyrinth2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.andengine.input.sensor.acceleration.AccelerationData;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

/**
 * Starts the game's activities as Android does and drives the engine by the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	/**
	 * Runs before every test, so any song the game loads can play.
	 */
	@Before
	public void deviceMedia() {
		// The device plays every raw song: Robolectric's MediaPlayer needs to know it
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	protected static <T extends Activity> ActivityController<T> start(Class<T> activityClass, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, as a launch would.
		return Robolectric.buildActivity(activityClass, intent).setup();
	}

	static LabyrinthActivity startLabyrinth(Intent intent) {
		return start(LabyrinthActivity.class, intent).get();
	}

	/** Saves the mode and difficulty, as MainActivity does before any game starts. */
	static void menuPreferences(int difficulty) {
		GameUtils.savePreference(RuntimeEnvironment.getApplication(), "mode", 0);
		GameUtils.savePreference(RuntimeEnvironment.getApplication(), "difficulty", difficulty);
	}

	/** Starts stage n as the map and StagesActivity do, with the preferences MainActivity saves. */
	static ActivityController<LabyrinthActivity> startStage(int stage, int difficulty) {
		menuPreferences(difficulty);
		Context app = RuntimeEnvironment.getApplication();
		return start(LabyrinthActivity.class, new Intent(app, LabyrinthActivity.class).putExtra("stage", stage));
	}

	/** Lets the engine and the timers run for a while. */
	protected static void idle(long millis) {
		// Advances the main looper clock and runs what falls due, so timers fire in test time.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Tilts the device, as the engine hands the accelerometer to the game. */
	static void tilt(LabyrinthActivity activity, float x, float y) {
		activity.onAccelerationChanged(new AccelerationData(x, y));
	}

	/** Taps the game's surface at a scene point. */
	static void tap(Activity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			((org.andengine.ui.activity.BaseGameActivity) activity).mRenderSurfaceView.dispatchTouchEvent(event);
			// Obtained events come from a pool, so each one is recycled after dispatch.
			event.recycle();
		}
		// A short idle lets work posted by the touch run.
		idle(20);
	}

	protected static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle(20);
	}

	/** The cell of the ball's centre. */
	static int[] ballCell(LabyrinthActivity activity) {
		// Cells are 60 wide and 54 high, e.g. a centre at (150, 40) is cell {2, 0}.
		return new int[] { (int) ((activity.ballSprite.getX() + activity.ballSprite.getWidth() / 2) / 60),
				(int) ((activity.ballSprite.getY() + activity.ballSprite.getHeight() / 2) / 54) };
	}
}
