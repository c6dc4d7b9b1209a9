/*
 * Robolectric tests of the story map that opens when LabyrinthActivity starts without a stage. A
 * hole starts its stage when the ball rolls into it. Once any stage has a record, the map shows a
 * touch warning and parks the ball beside the first unfinished hole. A finished hole, whether
 * tapped or rolled into, opens a repeat dialog that pauses the engine. Records are seeded through
 * GameUtils, and each test checks the ball's cell, its body type and the trap list.
 */
package es.norvomex.banshee.labyrinth2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The story map: Play's 24 numbered holes, the waiting ball and the repeat of a completed stage. */
public class MapTest extends GameTestBase {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Mode 0 and easy difficulty are saved before every test, as GameTestBase.menuPreferences
	 * does.
	 */
	@Before
	public void menuPreferences() {
		menuPreferences(0);
	}

	/**
	 * There is no "stage" extra, unlike the intent from startStage, so the map opens.
	 */
	private LabyrinthActivity play() {
		return startLabyrinth(new Intent(context, LabyrinthActivity.class));
	}

	@Test
	public void playOpensTheMapAndTheNextHoleStartsItsStage() {
		LabyrinthActivity a = play();
		assertEquals(24, a.trapRectangles.size());
		for (int i = 0; i < 24; i++) {
			// Each map hole carries its stage number, 1 to 24, as user data, while a stage's traps
			// carry none.
			assertEquals(i + 1, a.trapRectangles.get(i).getUserData());
		}
		assertFalse(a.touchWarnDialog.isShowing());
		// With no records the ball starts at cell 0,0, and its body stays static until the first
		// tap.
		assertArrayEquals(new int[] { 0, 0 }, ballCell(a));
		assertEquals(BodyType.StaticBody, a.ballBody.getType());
		tap(a, 480, 270);
		assertEquals(BodyType.DynamicBody, a.ballBody.getType());
		// A rightward tilt for 1.5 s rolls the ball into hole 1. stageIndex 0 therefore means
		// stage 1, and the map's holes give way to that stage's traps.
		tilt(a, 10, 0);
		idle(1500);
		assertEquals(0, a.stageIndex);
		assertEquals(StageData.STAGE_1_TRAPS.length, a.trapRectangles.size());
		assertNull(a.trapRectangles.get(0).getUserData());
	}

	@Test
	public void aCompletedStageWarnsAboutTouchesAndItsHoleAsksToRepeatIt() {
		// Stages 1 and 3 are done and stage 2 is not, so the first unfinished hole is 2.
		GameUtils.saveStageResult(context, new StageResult(1, 70f, 0, 0));
		GameUtils.saveStageResult(context, new StageResult(3, 70f, 0, 0));
		LabyrinthActivity a = play();
		assertTrue(a.touchWarnDialog.isShowing());
		// The ball waits beside hole 2, the first one not done, until the warning's OK
		tap(a, 480, 270);
		idle(500);
		assertArrayEquals(new int[] { 2, 0 }, ballCell(a));
		assertEquals(BodyType.StaticBody, a.ballBody.getType());
		click(a.touchWarnDialog, R.id.dialogButtonOK);
		assertEquals(BodyType.DynamicBody, a.ballBody.getType());
		assertFalse(GameUtils.getBooleanPreference(context, "TOUCH_WARN"));

		// Tapped, hole 3 asks; No goes back to the map
		Rectangle hole3 = a.trapRectangles.get(2);
		// A hole's position is relative to its parent sprite, so the tap point adds the parent's
		// position.
		IEntity sprite = hole3.getParent();
		tap(a, sprite.getX() + hole3.getX(), sprite.getY() + hole3.getY());
		assertTrue(a.repeatDialog.isShowing());
		// The engine stops while the dialog is open. No starts it again and keeps the map's 24
		// holes.
		assertFalse(a.mEngine.isRunning());
		click(a.repeatDialog, R.id.dialogButtonNo);
		assertFalse(a.repeatDialog.isShowing());
		assertTrue(a.mEngine.isRunning());
		assertEquals(24, a.trapRectangles.size());

		// Rolled into, hole 1 asks; OK plays stage 1
		tilt(a, -10, 0);
		idle(1500);
		assertTrue(a.repeatDialog.isShowing());
		assertEquals(24, a.trapRectangles.size());
		click(a.repeatDialog, R.id.dialogButtonOK);
		// OK builds stage 1, index 0 with its own traps, after a short idle.
		idle(100);
		assertFalse(a.repeatDialog.isShowing());
		assertEquals(0, a.stageIndex);
		assertEquals(StageData.STAGE_1_TRAPS.length, a.trapRectangles.size());
	}

	@Test
	public void aHoleBeyondTheNextOneIsNotDoneSoTheNextHolePlaysWithoutAsking() {
		// Hole 2 has no record, so rolling right plays it as stage index 1 without a repeat
		// dialog. TOUCH_WARN false keeps the warning away.
		GameUtils.saveStageResult(context, new StageResult(1, 70f, 0, 0));
		GameUtils.saveStageResult(context, new StageResult(3, 70f, 0, 0));
		GameUtils.savePreference(context, "TOUCH_WARN", false);
		LabyrinthActivity a = play();
		assertFalse(a.touchWarnDialog.isShowing());
		tap(a, 480, 270);
		tilt(a, 10, 0);
		idle(1500);
		assertFalse(a.repeatDialog.isShowing());
		assertEquals(1, a.stageIndex);
		assertEquals(StageData.STAGE_2_TRAPS.length, a.trapRectangles.size());
	}

	/**
	 * 70 s left is at least 60, so each saved record is worth 3 stars by GameUtils.getStars.
	 */
	private void completeStages(int last) {
		for (int stage = 1; stage <= last; stage++) {
			GameUtils.saveStageResult(context, new StageResult(stage, 70f, 0, 0));
		}
	}

	@Test
	public void withEveryStageDonePlayOpensTheMapWithTheBallAtTheFirstHole() {
		// With all 24 done there is no unfinished hole, so the ball starts at cell 0,0 again.
		completeStages(24);
		LabyrinthActivity a = play();
		assertEquals(24, a.trapRectangles.size());
		assertArrayEquals(new int[] { 0, 0 }, ballCell(a));
	}

	@Test
	public void nextAfterTheLastStageRebuildsTheFinishedMap() {
		completeStages(23);
		GameUtils.savePreference(context, "RATE", false);
		// Stage 24 on easy is the only stage left without a record.
		ActivityController<LabyrinthActivity> controller = startStage(24, 0);
		LabyrinthActivity a = controller.get();
		AchievementsTest.finish(a);
		idle(2500);
		assertTrue(a.successDialog.isShowing());
		// After Next, the activity regains window focus before the map is checked: 24 holes and
		// the ball at 0,0.
		click(a.successDialog, R.id.dialogButtonNext);
		controller.windowFocusChanged(true);
		idle(100);
		assertEquals(24, a.trapRectangles.size());
		assertArrayEquals(new int[] { 0, 0 }, ballCell(a));
	}
}
