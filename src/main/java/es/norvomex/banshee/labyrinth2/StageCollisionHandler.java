/*
 * Checks each frame whether the ball is over a stage hole sensor. On first contact it either
 * selects that stage or starts its labyrinth. ballResetCount and touchedRect latch the contact
 * until the ball leaves that sensor.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;

/**
 * Handles the collisions with the target holes.
 */
class StageCollisionHandler implements IUpdateHandler {

    /** Touched rectangle. */
    Rectangle touchedRect;
    
    /** Main activity. */
    final StagesActivity activity;

    StageCollisionHandler(final StagesActivity pStagesActivity) {
        activity = pStagesActivity;
        touchedRect = null;
    }
    
    @Override
    public void reset() {
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        for (final Rectangle stage : activity.holeSensors) {
            if (stage.collidesWith(activity.ballSprite)) {
                // Touched
                if (activity.ballResetCount == 0) {
                    // The count goes from 0 to 1 here, so one contact triggers one action however
                    // long the overlap lasts.
                    activity.ballResetCount++;
                    if (activity.ballResetCount == 1) {
                        touchedRect = stage;
                        // Each sensor needs an Integer stage number as user data; stages below
                        // currentStage go to onStageSelected, and others start directly.
                        final Integer stageNumber = (Integer) stage.getUserData();
                        if (activity.currentStage > stageNumber) {
                            activity.onStageSelected(stageNumber);
                        } else {
                            activity.holeSound.play();
                            activity.startLabyrinth(stageNumber);                            
                        }
                    }
                }
            } else if (touchedRect != null) {
                // Sensors are matched by user data, so leaving the touched sensor clears the
                // latch.
                if (stage.getUserData().equals(touchedRect.getUserData())) {
                    activity.ballResetCount = 0;
                    touchedRect = null;
                }
            }
        }
    }

}
