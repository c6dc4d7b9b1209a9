/*
 * Tests the star game, a mode of LabyrinthActivity. It starts with 80 s and carries the time left
 * from each stage into the next, plus 30 s. The stars collected carry across stages. A hole ends
 * the run with a dialog that shows the count, flags a new best against the "stars" preference and,
 * when signed in, sends the count to the stars leaderboard. starGame writes the stored best and
 * the sign-in flag before launching, then waits for the clock and levels the tilt, so the ball
 * moves only when the tests place it.
 */
package es.norvomex.banshee.labyrinth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

public class StarGameTest extends GameTestBase {

	/** Starts the star game as MainActivity's star button does, with the best stars stored. */
	private static LabyrinthActivity starGame(int best, boolean signedIn) {
		Application app = RuntimeEnvironment.getApplication();
		menuPreferences(0);
		GameUtils.savePreference(app, "stars", best);
		// Committed before the activity is created.
		app.getSharedPreferences("games", 0).edit().putBoolean("signedIn", signedIn).commit();
		LabyrinthActivity a = startLabyrinth(new Intent(app, LabyrinthActivity.class).putExtra("stars_game", true));
		timer(a);
		tilt(a, 0, 0);
		return a;
	}

	/** Waits for the stage's timer to start (the ball then rolls) and reads it. */
	static float timer(LabyrinthActivity a) {
		// Waits at most 80 × 100 ms = 8 s while the ball is held. If it is still held, the text is
		// parsed anyway and may fail.
		for (int i = 0; i < 80 && a.ballReady; i++)
			idle(100);
		String text = a.timerText.getText().toString();
		// Drops the trailing "s" of a reading such as "80.0s".
		return Float.parseFloat(text.substring(0, text.length() - 1));
	}

	/** Puts the ball on a cell of stage 1 and lets the game see it. */
	private static void roll(LabyrinthActivity a, int[] cell) {
		a.moveBall(cell[0], cell[1], false);
		// 100 ms lets the game see the ball on its new cell, so collected stars and holes
		// register.
		idle(100);
	}

	@Test
	public void starsAreCountedAndEachStageAdds30sToTheTimeLeft() {
		LabyrinthActivity a = starGame(-1, false);
		assertEquals(80, timer(a), 0.5);
		Entity star = (Entity) a.starRectangles.get(0).getParent();
		roll(a, StageData.STAGE_1_STARS[0]);
		assertEquals(1, a.starsCollected);
		assertFalse(star.isVisible());
		assertTrue(a.starsText.getText().toString().endsWith(": 1"));

		// From column 15, a tilt of -10 rolls the ball up to the goal. The time saved there, plus
		// 30 s, starts stage 2.
		roll(a, new int[] { 15, 1 });
		tilt(a, 0, -10);
		idle(1000);
		float saved = Float.parseFloat(a.savedTimeText.replace("s", ""));
		idle(3000);
		assertEquals(1, a.stageIndex);
		assertEquals(saved + 30, timer(a), 0.5);
		assertTrue(a.starsText.getText().toString().endsWith(": 1"));
	}

	@Test
	public void aHoleShowsTheStarsAndANewRecordThenContinueStartsAgain() {
		LabyrinthActivity a = starGame(1, true);
		roll(a, StageData.STAGE_1_STARS[1]);
		roll(a, StageData.STAGE_1_STARS[2]);
		// The best was 1 and the run collected 2, so it is a new record, stored and sent as 2 to
		// the leaderboard.
		roll(a, StageData.STAGE_1_TRAPS[3]);
		idle(3000);
		assertTrue(a.starsSuccessDialog.isShowing());
		assertEquals("2", ((TextView) a.starsSuccessDialog.findViewById(R.id.textStars)).getText().toString());
		assertEquals(View.VISIBLE, a.starsSuccessDialog.findViewById(R.id.textNewRecord).getVisibility());
		assertEquals(2, GameUtils.getIntPreference(a, "stars"));
		assertEquals(2L, (long) com.google.android.gms.games.c.getScore("lb_stars_game"));

		click(a.starsSuccessDialog, R.id.dialogButtonOK);
		assertFalse(a.starsSuccessDialog.isShowing());
		// Continue restarts the whole run: first stage, no stars, 80 s.
		assertEquals(0, a.stageIndex);
		assertEquals(0, a.starsCollected);
		assertEquals(80, timer(a), 0.5);
	}

	@Test
	public void noRecordKeepsTheBestStarsAndStopLeaves() {
		LabyrinthActivity a = starGame(5, false);
		roll(a, StageData.STAGE_1_STARS[0]);
		roll(a, StageData.STAGE_1_TRAPS[3]);
		idle(3000);
		assertEquals("1", ((TextView) a.starsSuccessDialog.findViewById(R.id.textStars)).getText().toString());
		// One star is below the stored best of 5, so the record text stays hidden and the
		// preference keeps 5.
		assertEquals(View.INVISIBLE, a.starsSuccessDialog.findViewById(R.id.textNewRecord).getVisibility());
		assertEquals(5, GameUtils.getIntPreference(a, "stars"));

		click(a.starsSuccessDialog, R.id.dialogButtonNo);
		assertTrue(a.isFinishing());
	}
}
