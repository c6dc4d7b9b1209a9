/*
 * Robolectric tests of stage features seen on the live engine: conveyors and ghost holes that
 * depend on difficulty, the ball's light on a dark stage, walls that shift on a timer, and a ghost
 * hole that catches the ball only while shown. Each stage is started through startStage and idled
 * until the ball rolls. The ball is then moved by cell or tilted, and the scene's lists are read.
 */
package es.norvomex.banshee.labyrinth2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class StageFeaturesTest extends GameTestBase {

	/**
	 * Timings in each test count from this point, once the ball already rolls.
	 */
	private static LabyrinthActivity play(int stage, int difficulty) {
		LabyrinthActivity a = startStage(stage, difficulty).get();
		idle(4600); // "ready", "go": the ball rolls
		return a;
	}

	/** Puts the ball's centre on the hole's sensor. */
	private static void onto(LabyrinthActivity a, Rectangle sensor) {
		// The sensor sits inside its parent hole, so their positions add up. Dividing by 60 and
		// 54, the cell size ballCell uses, gives the cell units moveBall takes.
		IEntity hole = sensor.getParent();
		a.moveBall((hole.getX() + sensor.getX() + 4.5f - 25.625f) / 60,
				(hole.getY() + sensor.getY() + 4.5f - 30.75f) / 54, false);
		idle(100);
	}

	@Test
	public void easyKeepsEveryOtherConveyorAndGhostAndConveyorPushesAgainstTilt() {
		LabyrinthActivity a = play(19, 0);
		// Easy stage 19 has one spring and two traps beyond STAGE_19_TRAPS; normal has two springs
		// and three extra traps.
		assertEquals(1, a.springRectangles.size());
		assertEquals(StageData.STAGE_19_TRAPS.length + 2, a.trapRectangles.size());

		// With so small a tilt the measured velocity is the conveyor's own push, and it points
		// against the positive tilt on both axes.
		tilt(a, 0.01f, 0.02f);
		a.moveBall(10, 1, false); // on the conveyor {10, 1}
		idle(100);
		Vector2 velocity = a.ballBody.getLinearVelocity();
		assertEquals(-0.5f, velocity.x, 1e-4f);
		assertEquals(-1f, velocity.y, 1e-4f);
	}

	@Test
	public void darkStageGivesTheBallItsLight() {
		// Stage 6 on normal has no light, and stage 7 on normal has exactly one.
		assertEquals(0, lights(play(6, 1)));
		LabyrinthActivity a = play(7, 1);
		assertEquals(1, lights(a));
	}

	private static int lights(LabyrinthActivity a) {
		int lights = 0;
		for (int i = 0; i < a.scene.getChildCount(); i++) {
			IEntity child = a.scene.getChildByIndex(i);
			// A light is a ShadowSprite scaled by 4 whose x stays 225 to the left of the ball's.
			if (child instanceof ShadowSprite && ((ShadowSprite) child).getScaleX() == 4) {
				assertEquals(a.ballSprite.getX() - 225, child.getX(), 0.01f);
				lights++;
			}
		}
		return lights;
	}

	@Test
	public void specialStageWallsMoveOneCellEveryTenSeconds() {
		LabyrinthActivity a = play(13, 1);
		int[][] vertical = copy(a.verticalWallCells);
		int[][] horizontal = copy(a.horizontalWallCells);
		// 9 s after the roll the walls are unchanged. By 10.5 s every wall cell has moved one
		// column and one row, wrapping at 16 columns and 10 rows.
		idle(9000);
		assertArrayEquals(vertical, a.verticalWallCells);
		idle(1500);
		for (int i = 0; i < vertical.length; i++) {
			assertArrayEquals(new int[] { (vertical[i][0] + 1) % 16, (vertical[i][1] + 1) % 10 },
					a.verticalWallCells[i]);
		}
		for (int i = 0; i < horizontal.length; i++) {
			assertArrayEquals(new int[] { (horizontal[i][0] + 1) % 16, (horizontal[i][1] + 1) % 10 },
					a.horizontalWallCells[i]);
		}
		// One line per wall is rebuilt, and the first starts at the first vertical wall's new cell
		// times 60 by 54.
		assertEquals(vertical.length + horizontal.length, a.lineList.size());
		assertEquals(60 * a.verticalWallCells[0][0], a.lineList.get(0).getX1(), 0);
		assertEquals(54 * a.verticalWallCells[0][1], a.lineList.get(0).getY1(), 0);
	}

	private static int[][] copy(int[][] cells) {
		int[][] copy = new int[cells.length][];
		for (int i = 0; i < cells.length; i++) {
			// Cloning each row keeps the snapshot unchanged if the activity rewrites its arrays in
			// place.
			copy[i] = cells[i].clone();
		}
		return copy;
	}

	@Test
	public void ghostHoleCatchesTheBallOnlyWhileShown() {
		LabyrinthActivity a = play(19, 1);
		assertEquals(2, a.springRectangles.size());
		assertEquals(StageData.STAGE_19_TRAPS.length + 3, a.trapRectangles.size());
		// The ghost hole is the first trap after the stage's own traps.
		Rectangle ghost = a.trapRectangles.get(StageData.STAGE_19_TRAPS.length);
		tilt(a, 0, 0);
		assertEquals(1, ghost.getAlpha(), 0); // shown on its way out (7.5 s)
		idle(4000);
		assertEquals(0, ghost.getAlpha(), 0); // hidden on its way back
		// Put on the hidden ghost, the ball causes no game over. 7 s later the ghost shows again,
		// and the same move ends one game.
		onto(a, ghost);
		assertEquals(0, a.gameOverCount);
		idle(7000);
		assertEquals(1, ghost.getAlpha(), 0);
		onto(a, ghost);
		assertEquals(1, a.gameOverCount);
	}
}
