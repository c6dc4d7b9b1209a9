/*
 * Starts the ball on the stage screen by switching its body to dynamic on any scene touch, so
 * physics moves it only after the first touch.
 */
package es.norvomex.banshee.labyrinth2;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Handles the scene touches.
 */
class StagesTouchListener implements IOnSceneTouchListener {

    /** Main activity. */
    final StagesActivity activity;

    StagesTouchListener(final StagesActivity pStagesActivity) {
        activity = pStagesActivity;
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene,
            final TouchEvent pSceneTouchEvent) {
        // Start ball movement
        activity.ballBody.setType(BodyType.DynamicBody);

        // Returning false leaves the event unhandled, and every later touch reaches this method
        // again and sets the type once more.
        return false;
    }

}
