/*
 * Robolectric tests of what finishing a stage adds to four counters read through c, for signed-in
 * and signed-out players, and of the progress stored when the game stops. Each stage is opened
 * with the sign-in flag preset, finished by placing the ball and tilting it, and the counters are
 * compared with a snapshot taken just before.
 */
package es.norvomex.banshee.labyrinth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.a.n;
import com.google.android.gms.games.c;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import es.norvomex.banshee.labyrinth2.util.GameUtils;
import es.norvomex.banshee.labyrinth2.util.StatsTracker;

public class AchievementsTest extends GameTestBase {

	static final String GHOST = "ach_ghost_balls_zone", NIGHT = "ach_night_zone",
			EASY = "ach_easy_level_completed", NORMAL = "ach_normal_level_completed";

	final Application app = RuntimeEnvironment.getApplication();

	/** A signed-in player opens a stage on StagesActivity's map. */
	private ActivityController<LabyrinthActivity> open(int stage, int difficulty, boolean signedIn) {
		// RATE false is the value RateOkListener saves once the player has rated.
		GameUtils.savePreference(app, "RATE", false);
		// The same preferences file and key that GamesClientHelper.onStart reads before it
		// connects again.
		app.getSharedPreferences("games", 0).edit().putBoolean("signedIn", signedIn).commit();
		return startStage(stage, difficulty);
	}

	/** Once the ball rolls, puts it under the goal and tilts it up. */
	static void finish(LabyrinthActivity a) {
		StarGameTest.timer(a);
		// moveBall takes cell units: column 15, row 1. The second of idling after the tilt gives
		// the physics time to carry the ball in before anything is checked.
		a.moveBall(15, 1, false);
		tilt(a, 0, -10);
		idle(1000);
	}

	/**
	 * The snapshot order is ghost, night, easy, normal, and the added counts of assertAdded follow
	 * it.
	 */
	private static int[] steps() {
		return new int[] { c.getSteps(GHOST), c.getSteps(NIGHT), c.getSteps(EASY), c.getSteps(NORMAL) };
	}

	/**
	 * Each counter must have grown by exactly its added value since the snapshot, so a completion
	 * counted twice fails.
	 */
	private static void assertAdded(int[] before, int... added) {
		for (int i = 0; i < 4; i++)
			assertEquals(before[i] + added[i], steps()[i]);
	}

	@Test
	public void aFirstEasyCompletionOfStage3CountsOnceAndUnlocksTheStarsGame() {
		LabyrinthActivity a = open(3, 0, true).get();
		int[] before = steps();
		finish(a);
		// Stage 3 on easy adds one to ghost and one to easy, and nothing to night or normal.
		assertAdded(before, 1, 0, 1, 0);
		assertTrue(c.isUnlocked("ach_stars_game_unlocked"));

		// The 2.5 s wait lets the success dialog show before its Again button replays the same
		// stage.
		idle(2500);
		click(a.successDialog, R.id.dialogButtonAgain);
		finish(a);
		idle(2500);
		assertTrue(a.successDialog.isShowing());
		// The repeat completion leaves every counter where the first one put it.
		assertAdded(before, 1, 0, 1, 0);
	}

	@Test
	public void aFirstNormalCompletionOfStage7CountsForTheNightZone() {
		LabyrinthActivity a = open(7, 1, true).get();
		int[] before = steps();
		finish(a);
		// Stage 7 on normal adds to night and normal, the two counters the stage 3 case left
		// alone.
		assertAdded(before, 0, 1, 0, 1);
	}

	@Test
	public void aSignedOutPlayerKeepsTheRecordButEarnsNothing() {
		LabyrinthActivity a = open(7, 1, false).get();
		int[] before = steps();
		finish(a);
		// The record is kept even though nothing is counted.
		assertTrue(GameUtils.getStageTime(app, 7, 0, 1) > 0);
		assertAdded(before, 0, 0, 0, 0);
	}

	@Test
	public void stoppingTheGameUploadsTheDeviceProgress() {
		GameUtils.saveStageResult(app, new StageResult(5, 42.5f, 0, 1));
		GameUtils.savePreference(app, "stars", 7);
		// The record and the 7 stars are saved before the activity starts, so stopping it has
		// device progress to hand over.
		open(1, 1, true).pause().stop();

		// A one-element array lets the anonymous callback pass its bytes out.
		byte[][] cloud = new byte[1][];
		new com.google.android.gms.a.c().a(new n() {
			public void a(int status, int key, byte[] data) {
				cloud[0] = data;
			}

			public void a(int key, String version, byte[] remote, byte[] local) {
			}
		}, 0);
		// The cloud's progress brought to an empty device
		app.getSharedPreferences("labyrinth2", 0).edit().clear().commit();
		// After the clear, the stored stars read -1 and stage 5 reads 0, so max(-1, 7) = 7 and
		// max(0, 42.5) = 42.5 both beat the device and are written back.
		new StatsTracker().merge(new StatsTracker(cloud[0]), app);
		assertEquals(42.5f, GameUtils.getStageTime(app, 5, 0, 1), 0);
		assertEquals(7, GameUtils.getIntPreference(app, "stars"));
	}
}
