/*
 * Drives LabyrinthActivity through every way a normal stage can end: a hole, the clock running
 * out, the goal, a touch pause and the back key. Each test starts stage 1 through play or
 * startStage and advances Robolectric's scheduler with idle. It moves the ball either by tilting
 * or by placing it with moveBall, then checks the dialog shown, the timer text and the stored
 * records. After the stage is left, the activity holds 24 trap rectangles, and the tests take that
 * count as the map.
 */
package es.norvomex.banshee.labyrinth2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

public class StageTest extends GameTestBase {

	/**
	 * Set by play or by a direct startStage; refocus sends the focus change through it, so it must
	 * be set before refocus is called.
	 */
	private ActivityController<LabyrinthActivity> controller;

	private LabyrinthActivity play(int stage) {
		controller = startStage(stage, 1);
		// 4.6 s covers the captions: at 3 s the timer is still empty, and at 4.6 s it reads just
		// under 120 s.
		idle(4600); // "ready", "go"
		return controller.get();
	}

	/** The closed dialog gives the focus back to the game's window, as on a device. */
	private void refocus() {
		controller.windowFocusChanged(true);
		idle(100);
	}

	/**
	 * The timer reads like "118.4s". An empty text, as before "go" or after the end, makes
	 * parseFloat throw, so call this only while the countdown runs.
	 */
	private static float timeLeft(LabyrinthActivity a) {
		return Float.parseFloat(a.timerText.getText().toString().replace("s", ""));
	}

	/** Rolls the ball along row 9 and up column 15 into the goal; the time left before the last leg. */
	private static float toGoal(LabyrinthActivity a) {
		tilt(a, 10, 2);
		idle(2500);
		// Taken before the last leg, so the caller can bound the saved record: the record lies
		// between this value and the time the last leg took off it.
		float before = timeLeft(a);
		tilt(a, 0.5f, -10);
		idle(8000); // the goal, then "well done"
		return before;
	}

	private static int starsShown(LabyrinthActivity a) {
		// The resource id the stars image was created from, compared with R.drawable.starsN to
		// learn the stars given.
		return shadowOf(((ImageView) a.successDialog.findViewById(R.id.stars)).getDrawable())
				.getCreatedFromResId();
	}

	@Test
	public void holeEndsInFailDialogWhoseOkPlaysAgainAndNoGoesToMap() {
		controller = startStage(1, 1);
		LabyrinthActivity a = controller.get();
		idle(3000);
		assertEquals("", a.timerText.getText().toString());
		idle(1600);
		float start = timeLeft(a);
		assertTrue(start > 119 && start <= 120);
		tilt(a, 10, 2);
		idle(1000);
		// One second of rolling took more than 0.9 s off the clock, and the ball left column 0.
		assertTrue(timeLeft(a) < start - 0.9f);
		assertTrue(ballCell(a)[0] > 0);

		// Placing the ball straight on the first trap cell of stage 1 skips any rolling.
		int[] trap = StageData.STAGE_1_TRAPS[0];
		a.moveBall(trap[0], trap[1], false);
		idle(3000);
		assertTrue(a.failDialog.isShowing());
		assertEquals(1, a.gameOverCount);
		assertEquals("", a.timerText.getText().toString()); // the countdown stopped

		click(a.failDialog, R.id.dialogButtonOK);
		assertFalse(a.failDialog.isShowing());
		// OK replays from the start cell, column 0 and row 9, with a full clock half a second
		// later.
		assertArrayEquals(new int[] { 0, 9 }, ballCell(a));
		idle(500);
		assertTrue(timeLeft(a) > 119);

		a.moveBall(trap[0], trap[1], false);
		idle(3000);
		click(a.failDialog, R.id.dialogButtonNo);
		refocus();
		// No leaves the stage for the map.
		assertEquals(24, a.trapRectangles.size());
	}

	@Test
	public void timeRunningOutEndsInFailDialog() {
		LabyrinthActivity a = play(1);
		// The countdown starts about 4.6 s in, so after 117 s about 3 s remain and no dialog shows
		// yet; 6 s more runs past the 120 s with time for the ending.
		idle(117000);
		assertFalse(a.failDialog.isShowing());
		idle(6000);
		assertTrue(a.failDialog.isShowing());
		assertArrayEquals(new int[] { 0, 9 }, ballCell(a));
	}

	@Test
	public void goalAsksToRateAndRateOpensStoreThenSuccessAndNextPlaysStage2() {
		LabyrinthActivity a = play(1);
		float before = toGoal(a);
		float record = GameUtils.getStageTime(a, 1, 0, 1);
		// The saved record is the time left at the goal, at most 6 s below the reading taken
		// before the last leg.
		assertTrue(record <= before && record > before - 6);
		assertTrue(a.rateDialog.isShowing());
		assertEquals("", a.timerText.getText().toString()); // the countdown stopped
		assertFalse(a.successDialog.isShowing());

		click(a.rateDialog, R.id.dialogButtonOK);
		// Rating clears RATE, so later goals go straight to the success dialog.
		assertFalse(GameUtils.getBooleanPreference(a, "RATE"));
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=es.norvomex.banshee.labyrinth2", store.getDataString());
		assertTrue(a.successDialog.isShowing());

		click(a.successDialog, R.id.dialogButtonNext);
		idle(100);
		// stageIndex is zero-based, so 1 is stage 2.
		assertEquals(1, a.stageIndex);
		// Stage 2 with 30-60 s left: straight to success now that RATE is off, 2 stars
		tilt(a, -1, 10); // waits at the start
		// 4.5 s of captions, then 75 s waiting and about 2.5 s for the first leg leave roughly 120
		// - 77.5 = 42.5 s, which is 2 stars.
		idle(4500 + 75000);
		toGoal(a);
		assertFalse(a.rateDialog.isShowing());
		assertTrue(a.successDialog.isShowing());
		assertEquals(R.drawable.stars2, starsShown(a));
	}

	@Test
	public void rateWithNoStoreAppStillShowsSuccess() {
		LabyrinthActivity a = play(1);
		toGoal(a);
		// With checkActivities on, Robolectric throws when no activity handles the store intent;
		// the success dialog must still follow.
		shadowOf(a.getApplication()).checkActivities(true);
		click(a.rateDialog, R.id.dialogButtonOK);
		assertTrue(a.successDialog.isShowing());
	}

	@Test
	public void rateNoShowsSuccessAgainReplaysAndNextGoalSkipsRateThenMap() {
		LabyrinthActivity a = play(1);
		idle(95000); // under 30 s left at both goals: 1 star
		toGoal(a);
		click(a.rateDialog, R.id.dialogButtonNo);
		assertTrue(a.successDialog.isShowing());

		click(a.successDialog, R.id.dialogButtonAgain);
		assertArrayEquals(new int[] { 0, 9 }, ballCell(a));
		tilt(a, -1, 10);
		// The same wait after the replay leaves about 120 - 95 - 2.5 = 22.5 s, under 30 s, so 1
		// star.
		idle(95000);
		toGoal(a);
		assertFalse(a.rateDialog.isShowing());
		assertTrue(a.successDialog.isShowing());
		assertEquals(R.drawable.stars1, starsShown(a));

		click(a.successDialog, R.id.dialogButtonMain);
		refocus();
		assertEquals(24, a.trapRectangles.size());
		assertArrayEquals(new int[] { 2, 0 }, ballCell(a)); // beside hole 2
	}

	@Test
	public void touchPausesAndOkResumesTimerWhereItStopped() {
		LabyrinthActivity a = play(1);
		tap(a, 480, 270);
		assertTrue(a.pauseDialog.isShowing());
		assertFalse(a.mEngine.isRunning());
		float paused = timeLeft(a);
		idle(3000);
		// Paused, the clock does not move at all, hence the zero tolerance.
		assertEquals(paused, timeLeft(a), 0);

		click(a.pauseDialog, R.id.dialogButtonOK);
		assertFalse(a.pauseDialog.isShowing());
		assertTrue(a.mEngine.isRunning());
		idle(1000);
		// The clock resumes from the paused value, losing about one second and never more than 1.5
		// s.
		assertTrue(timeLeft(a) < paused && timeLeft(a) > paused - 1.5f);
	}

	@Test
	public void backAsksAndNoStaysYesGoesToMap() {
		LabyrinthActivity a = play(1);
		a.onBackPressed();
		assertTrue(a.backDialog.isShowing());
		click(a.backDialog, R.id.dialogButtonNo);
		assertFalse(a.backDialog.isShowing());
		refocus();
		// No keeps stage 1, still with its own traps.
		assertEquals(StageData.STAGE_1_TRAPS.length, a.trapRectangles.size());

		a.onBackPressed();
		click(a.backDialog, R.id.dialogButtonOK);
		refocus();
		assertEquals(24, a.trapRectangles.size());
	}
}
