/*
 * Tests MainActivity's menu and the dialogs opened from it. Stage records are stored through
 * GameUtils before launch. The games client c and the cloud store in com.google.android.gms.a keep
 * their state in static maps. They answer at once, so a test can read scores, achievement steps
 * and cloud bytes right after a click. Signing in sends the stars score and level counts to the
 * games client. It then merges the device's progress with the cloud's and uploads the result,
 * which the tests compare byte for byte with what the device holds.
 */
package es.norvomex.banshee.labyrinth2.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.c;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import es.norvomex.banshee.labyrinth2.GameTestBase;
import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.StageResult;
import es.norvomex.banshee.labyrinth2.util.AudioUtilService;
import es.norvomex.banshee.labyrinth2.util.GameUtils;
import es.norvomex.banshee.labyrinth2.util.StatsTracker;

public class MainActivityTest extends GameTestBase {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Launches the game as the launcher does. */
	private ActivityController<MainActivity> launch() {
		// ACTION_MAIN, as the launcher sends it.
		return start(MainActivity.class, new Intent(ctx, MainActivity.class).setAction(Intent.ACTION_MAIN));
	}

	private void record(int level, int difficulty) {
		// Each record has 50 s left and mode 0; only the level and the difficulty vary.
		GameUtils.saveStageResult(ctx, new StageResult(level, 50, 0, difficulty));
	}

	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void answer(int button) {
		// 20 ms lets the click's work run before the next check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(20);
	}

	private static int bar(MainActivity a, int id) {
		return a.mainDialog.findViewById(id).getVisibility();
	}

	private static byte[] device(Context context) {
		StatsTracker s = new StatsTracker();
		s.load(context);
		// The progress the device now holds, as the bytes it would upload.
		return s.toBytes();
	}

	private static byte[] cloud() {
		// A one-slot array lets the anonymous listener hand the data back. The load answers before
		// it returns, so got[0] is set by then, and is null when key 0 holds nothing.
		byte[][] got = new byte[1][];
		new com.google.android.gms.a.c().a(new com.google.android.gms.a.n() {
			public void a(int status, int key, byte[] data) {
				got[0] = data;
			}

			public void a(int key, String version, byte[] remote, byte[] local) {
			}
		}, 0);
		return got[0];
	}

	@Test
	public void startShowsTheMenu() {
		record(1, 0);
		record(24, 0);
		ActivityController<MainActivity> controller = launch();
		MainActivity a = controller.get();
		assertTrue(a.mainDialog.isShowing());
		// With only levels 1 and 24 done, the star game button is off.
		assertFalse(a.mainDialog.findViewById(R.id.dialogStarGame).isEnabled());

		record(2, 0);
		// After level 2 is recorded, the menu is back on the screen and enables the button once
		// the activity has gone through stop and restart.
		controller.pause().stop().restart().start().resume();
		assertTrue(a.mainDialog.isShowing());
		assertTrue(a.mainDialog.findViewById(R.id.dialogStarGame).isEnabled());
	}

	@Test
	public void scoresOpenTheGamesScreensOnlyWhenSignedIn() {
		MainActivity a = launch().get();
		click(a.mainDialog, R.id.dialogScores);
		assertTrue(a.scoresDialog.isShowing());
		click(a.scoresDialog, R.id.dialogLeaderboards);
		assertEquals(a.getString(R.string.leaderboards_not_available), alert());
		click(a.scoresDialog, R.id.dialogAchievements);
		assertEquals(a.getString(R.string.achievements_not_available), alert());
		// Signed out, both buttons only show a message and start no activity.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		click(a.scoresDialog, R.id.dialogBack);
		assertFalse(a.scoresDialog.isShowing());
		assertTrue(a.mainDialog.isShowing());

		// Signing in connects at once, so the same buttons now start the games screens.
		click(a.mainDialog, R.id.sign_in_button);
		click(a.mainDialog, R.id.dialogScores);
		click(a.scoresDialog, R.id.dialogLeaderboards);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(a).getNextStartedActivity().getAction());
		click(a.scoresDialog, R.id.dialogAchievements);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void settingsAreSaved() {
		MainActivity a = launch().get();
		ShadowApplication app = shadowOf(a.getApplication());
		// Cleared so that the stopped and started service checks below see only what the settings
		// did.
		app.clearStartedServices();
		click(a.mainDialog, R.id.dialogSettings);
		assertTrue(a.settingsDialog.isShowing());
		click(a.settingsDialog, R.id.chkAudio);
		assertFalse(GameUtils.getBooleanPreference(a, "audio"));
		click(a.settingsDialog, R.id.chkMusic);
		assertFalse(GameUtils.getBooleanPreference(a, "music"));
		// Turning music off stops AudioUtilService, and turning it on starts it again with the
		// menu song.
		assertEquals(AudioUtilService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		click(a.settingsDialog, R.id.chkMusic);
		assertTrue(GameUtils.getBooleanPreference(a, "music"));
		assertEquals(R.raw.labyrinth_main, app.getNextStartedService().getIntExtra("song", 0));
		click(a.settingsDialog, R.id.normalDifficulty);
		assertEquals(1, GameUtils.getIntPreference(a, "difficulty"));
		click(a.settingsDialog, R.id.easyDifficulty);
		assertEquals(0, GameUtils.getIntPreference(a, "difficulty"));
		click(a.settingsDialog, R.id.back);
		assertFalse(a.settingsDialog.isShowing());
		assertTrue(a.mainDialog.isShowing());

		click(a.mainDialog, R.id.dialogSettings);
		click(a.settingsDialog, R.id.spanish);
		assertEquals("Jugar", a.getString(R.string.play));
		// Choosing Spanish changes the resources' language, finishes the menu and restarts it with
		// the same intent.
		assertTrue(a.isFinishing());
		Intent restart = shadowOf(a).getNextStartedActivity();
		assertEquals(a.getIntent(), restart);
		MainActivity b = start(MainActivity.class, restart).get();
		assertEquals("Jugar", ((TextView) b.mainDialog.findViewById(R.id.dialogPlay)).getText().toString());
	}

	@Test
	public void aNewMenuReleasesTheSoundOfTheOldOne() {
		launch();
		MediaPlayer old = MainActivity.music;
		launch();
		// The second menu released the first one's player, held in the static music field, so it
		// reached END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
	}

	@Test
	public void exitAsksFirst() {
		MainActivity a = launch().get();
		a.mainDialog.cancel();
		idle(20);
		assertEquals(a.getString(R.string.exit_answer), alert());
		// In this dialog the positive button is No, and the negative one Yes.
		answer(AlertDialog.BUTTON_POSITIVE); // No
		assertTrue(a.mainDialog.isShowing());
		assertFalse(a.isFinishing());

		a.onBackPressed();
		assertFalse(a.mainDialog.isShowing());
		assertEquals(a.getString(R.string.exit_answer), alert());
		answer(AlertDialog.BUTTON_NEGATIVE); // Yes
		assertTrue(a.isFinishing());
	}

	@Test
	public void signInSyncsScoresAchievementsAndCloud() {
		// Storing null under key 0 makes the next load report 2002, as if the cloud held nothing.
		new com.google.android.gms.a.c().a(0, null); // nothing in the cloud yet
		for (int level = 1; level <= 6; level++)
			record(level, 0);
		GameUtils.savePreference(ctx, "stars", 1234);
		MainActivity a = launch().get();
		assertEquals(View.VISIBLE, bar(a, R.id.sign_in_bar));
		click(a.mainDialog, R.id.sign_in_button);
		assertEquals(View.GONE, bar(a, R.id.sign_in_bar));
		assertEquals(View.VISIBLE, bar(a, R.id.sign_out_bar));
		assertEquals(Long.valueOf(1234), c.getScore("lb_stars_game"));
		// Six easy levels give 6 steps to the easy count and fill the first zone.
		assertEquals(6, c.getSteps("ach_easy_level_completed"));
		assertEquals(6, c.getSteps("ach_ghost_balls_zone"));
		assertArrayEquals(device(a), cloud()); // 2002: the device's progress is uploaded

		click(a.mainDialog, R.id.sign_out_button);
		assertEquals(View.VISIBLE, bar(a, R.id.sign_in_bar));
		assertEquals(View.GONE, bar(a, R.id.sign_out_bar));

		// A new device with a record of its own gets the cloud's progress
		a.getSharedPreferences("labyrinth2", 0).edit().clear().commit();
		record(24, 1);
		click(a.mainDialog, R.id.sign_in_button);
		// The merge brought level 6 and the stars from the cloud and kept the device's level 24
		// record; the upload then matches the merged device.
		assertEquals(50, GameUtils.getStageTime(a, 6, 0, 0), 0);
		assertEquals(50, GameUtils.getStageTime(a, 24, 0, 1), 0);
		assertEquals(1234, GameUtils.getIntPreference(a, "stars"));
		assertArrayEquals(device(a), cloud());
	}

	@Test
	public void achievementsFillTheZonesInOrder() {
		for (int level = 1; level <= 20; level++)
			record(level, 1);
		click(launch().get().mainDialog, R.id.sign_in_button);
		// 20 levels in six-level zones: 20 = 6 + 6 + 6 + 2, so two zones are full and the springs
		// zone holds the last 2.
		assertEquals(20, c.getSteps("ach_normal_level_completed"));
		assertEquals(6, c.getSteps("ach_night_zone"));
		assertEquals(6, c.getSteps("ach_moving_walls_zone"));
		assertEquals(2, c.getSteps("ach_springs_zone"));
	}
}
