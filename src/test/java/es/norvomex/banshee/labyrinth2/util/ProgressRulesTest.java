/*
 * Checks the rules in GameUtils and StatsTracker against the Robolectric application's
 * preferences. A record is the time left, kept per level, mode and difficulty, with higher meaning
 * better. Stars follow that time. Missing preferences have defaults. A merge of cloud bytes into
 * the device writes the better value of each record and the higher star count back into the
 * device's store, and returns what is then uploaded.
 */
package es.norvomex.banshee.labyrinth2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import es.norvomex.banshee.labyrinth2.StageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the stage records, the stars and the cloud save rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressRulesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aRecordKeepsTheBestTimeOfItsLevelModeAndDifficulty() {
		// 0 stands for no record yet.
		assertEquals(0f, GameUtils.getStageTime(context, 5, 0, 0), 0f);
		GameUtils.saveStageResult(context, new StageResult(5, 40f, 0, 0));
		GameUtils.saveStageResult(context, new StageResult(5, 20f, 0, 0));
		// 20 s left is worse than 40 s, so the record stays; 70 s then replaces it.
		assertEquals(40f, GameUtils.getStageTime(context, 5, 0, 0), 0f);
		GameUtils.saveStageResult(context, new StageResult(5, 70f, 0, 0));
		assertEquals(70f, GameUtils.getStageTime(context, 5, 0, 0), 0f);
		// Other difficulties, modes and levels keep their own records
		assertEquals(0f, GameUtils.getStageTime(context, 5, 0, 1), 0f);
		assertEquals(0f, GameUtils.getStageTime(context, 5, 1, 0), 0f);
		assertEquals(0f, GameUtils.getStageTime(context, 6, 0, 0), 0f);
	}

	@Test
	public void starsFollowTheTimeLeftOfA120SecondStage() {
		// 60 s and more gives 3 stars, 30 s up to 60 s gives 2, and anything lower gives 1.
		assertEquals(3, GameUtils.getStars(119f));
		assertEquals(3, GameUtils.getStars(60f));
		assertEquals(2, GameUtils.getStars(59.9f));
		assertEquals(2, GameUtils.getStars(30f));
		assertEquals(1, GameUtils.getStars(29.9f));
		assertEquals(1, GameUtils.getStars(0.1f));
	}

	@Test
	public void missingPreferencesMeanOnAndUnset() {
		assertTrue(GameUtils.getBooleanPreference(context, "music"));
		// A missing boolean reads as true, and a missing int as -1.
		assertEquals(-1, GameUtils.getIntPreference(context, "stars"));
	}

	@Test
	public void mergeKeepsTheBetterOfEachRecordAndTheHigherStarsOnTheDevice() {
		// The cloud's progress, as bytes
		GameUtils.saveStageResult(context, new StageResult(1, 50f, 0, 0));
		GameUtils.saveStageResult(context, new StageResult(24, 10f, 0, 1));
		GameUtils.savePreference(context, "stars", 12);
		StatsTracker cloud = new StatsTracker();
		cloud.load(context);
		byte[] bytes = cloud.toBytes();

		// The device's progress, in a fresh store
		context.getSharedPreferences("labyrinth2", Context.MODE_PRIVATE).edit().clear().commit();
		GameUtils.saveStageResult(context, new StageResult(1, 80f, 0, 0));
		GameUtils.saveStageResult(context, new StageResult(2, 30f, 0, 0));
		GameUtils.savePreference(context, "stars", 5);
		StatsTracker device = new StatsTracker();
		device.load(context);

		StatsTracker merged = device.merge(new StatsTracker(bytes), context);
		// Level 1 keeps the device's 80 s over the cloud's 50 s. Level 24 exists only in the cloud
		// and comes over, and 12 stars beat 5.
		assertEquals(80f, GameUtils.getStageTime(context, 1, 0, 0), 0f);
		assertEquals(30f, GameUtils.getStageTime(context, 2, 0, 0), 0f);
		assertEquals(10f, GameUtils.getStageTime(context, 24, 0, 1), 0f);
		assertEquals(12, GameUtils.getIntPreference(context, "stars"));

		// What is uploaded is what the device now holds
		StatsTracker reloaded = new StatsTracker();
		reloaded.load(context);
		// The arrays' string forms are equal exactly when the bytes are.
		assertEquals(java.util.Arrays.toString(reloaded.toBytes()), java.util.Arrays.toString(merged.toBytes()));
	}
}
