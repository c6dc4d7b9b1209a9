/*
 * Touch listener for the game scene that pauses the game on any touch while the engine is running.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

class SceneTouchListener implements IOnSceneTouchListener {

    final LabyrinthActivity activity;

    SceneTouchListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if(activity.mEngine.isRunning())
            activity.pauseGame();
        // Returning false reports the touch as not handled by this listener.
        return false;
    }
}
