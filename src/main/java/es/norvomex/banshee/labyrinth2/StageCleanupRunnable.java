/*
 * Tears down the stage screen's scene and engine state. With clearAll it also empties the physics
 * world, detaches and disposes the scene, unloads the font and clears the hole sensors. The
 * lighter steps below always run afterwards and drop the ball sprite reference.
 */
package es.norvomex.banshee.labyrinth2;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class StageCleanupRunnable implements Runnable {

    /** Enclosing class. */
    final StagesActivity activity;

    /** Clear all elements. */
    private final boolean clearAll;

    StageCleanupRunnable(final StagesActivity pStagesActivity, final boolean pClearAll) {
        activity = pStagesActivity;
        clearAll = pClearAll;
    }

    @Override
    public void run() {
        // After the full teardown the scene is detached and disposed, yet the later steps still
        // call methods on that same scene object.
        if (clearAll) {
            GameUtils.clearPhysicsWorld(activity.physicsWorld);
            activity.scene.detachChildren();
            activity.scene.clearChildScene();

            activity.scene.detachSelf();
            activity.scene.dispose();
            activity.font.unload();
            activity.holeSensors.clear();
        }
        activity.scene.clearEntityModifiers();
        activity.scene.clearTouchAreas();
        activity.scene.clearUpdateHandlers();
        // Engine-wide draw and update handlers are cleared too, not just the scene's own.
        activity.mEngine.clearDrawHandlers();
        activity.mEngine.clearUpdateHandlers();
        activity.ballSprite = null;
    }

}
