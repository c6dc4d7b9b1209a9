/*
 * Tests the stage map. Before each test, stage 1 is stored as done, which makes stage 2 the next
 * one. A hole is entered either by a tap or by an acceleration event that rolls the ball into it.
 * The next stage opens at once, while a stage already done first asks through repeatDialog. Each
 * test reads the "stage" extra of the intent the map started, and one test starts
 * LabyrinthActivity from that intent to check which stage it loads.
 */
package es.norvomex.banshee.labyrinth2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The stages map: a stage chosen there opens LabyrinthActivity playing it. */
public class StagesActivityTest extends GameTestBase {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void stageOneDone() {
		menuPreferences(0);
		// A stage 1 record with 70 s left makes stage 2 the map's current stage.
		GameUtils.saveStageResult(context, new StageResult(1, 70f, 0, 0));
	}

	private StagesActivity stages() {
		return start(StagesActivity.class, new Intent(context, StagesActivity.class)).get();
	}

	private static int startedStage(StagesActivity a) {
		// Takes the next started intent, so a second call sees the one after it. A missing "stage"
		// extra reads as 0.
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(LabyrinthActivity.class.getName(), started.getComponent().getClassName());
		return started.getIntExtra("stage", 0);
	}

	@Test
	public void theNextHoleOpensLabyrinthPlayingThatStage() {
		// With TOUCH_WARN off, the warning dialog that otherwise holds the ball still never shows.
		GameUtils.savePreference(context, "TOUCH_WARN", false);
		StagesActivity a = stages();
		assertEquals(24, a.holeSensors.size());
		assertEquals(2, a.currentStage);
		tap(a, 480, 270);
		assertEquals(BodyType.DynamicBody, a.ballBody.getType());
		// A sideways push of 10 rolls the ball into hole 2 within 1.5 s. Stage 2 has no record, so
		// no repeat dialog shows.
		a.onAccelerationChanged(new AccelerationData(10, 0));
		idle(1500);
		assertFalse(a.repeatDialog.isShowing());
		// Peek leaves the intent in place, so startedStage can still take it on the next line.
		Intent intent = shadowOf(a).peekNextStartedActivity();
		assertEquals(2, startedStage(a));

		LabyrinthActivity game = startLabyrinth(intent);
		assertEquals(1, game.stageIndex);
		assertEquals(StageData.STAGE_2_TRAPS.length, game.trapRectangles.size());
	}

	@Test
	public void aCompletedStageAsksFirst() {
		StagesActivity a = stages();
		// The touch warning holds the ball until its OK
		Dialog warn = ShadowDialog.getLatestDialog();
		assertTrue(warn.isShowing());
		assertEquals(BodyType.StaticBody, a.ballBody.getType());
		click(warn, R.id.dialogButtonOK);
		assertEquals(BodyType.DynamicBody, a.ballBody.getType());

		// Tapped, hole 1 asks; No dismisses and restarts the engine
		Rectangle hole1 = a.holeSensors.get(0);
		IEntity sprite = hole1.getParent();
		// Hole sensors are placed relative to their sprite, so the tap point adds the parent's
		// position.
		tap(a, sprite.getX() + hole1.getX(), sprite.getY() + hole1.getY());
		assertTrue(a.repeatDialog.isShowing());
		// The engine stops while the question is open, and No restarts it.
		assertFalse(a.getEngine().isRunning());
		click(a.repeatDialog, R.id.dialogButtonNo);
		assertFalse(a.repeatDialog.isShowing());
		assertTrue(a.getEngine().isRunning());
		assertNull(shadowOf(a).getNextStartedActivity());

		// Rolled into, it asks again; OK opens the stage
		a.onAccelerationChanged(new AccelerationData(-10, 0));
		idle(1500);
		assertTrue(a.repeatDialog.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
		click(a.repeatDialog, R.id.dialogButtonOK);
		assertFalse(a.repeatDialog.isShowing());
		assertEquals(1, startedStage(a));
	}

	@Test
	public void pausingReleasesTheAccelerometer() {
		ActivityController<StagesActivity> controller = start(StagesActivity.class, new Intent(context, StagesActivity.class));
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		// The accelerometer is added after the activity started. The pause and resume that follow
		// make the activity register against it, and the next pause must remove that listener.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.pause().resume();
		assertEquals(1, sensors.getListeners().size());
		controller.pause();
		assertTrue(sensors.getListeners().isEmpty());
	}
}
