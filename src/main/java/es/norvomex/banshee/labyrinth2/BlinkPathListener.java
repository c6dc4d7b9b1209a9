/*
 * Makes an entity blink as it follows a PathModifier path: at the start of each waypoint segment
 * the entity and its first child are switched between fully opaque and fully transparent. The
 * other path callbacks do nothing.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.IPathModifierListener;

class BlinkPathListener implements IPathModifierListener {

    /** Main activity. */
    final LabyrinthActivity activity;

    BlinkPathListener(final LabyrinthActivity pLabyrinthActivity) {
        activity = pLabyrinthActivity;
    }

    @Override
    public void onPathStarted(final PathModifier pPathModifier,
            final IEntity pEntity) {
    }

    @Override
    public void onPathWaypointStarted(final PathModifier pPathModifier,
            final IEntity pEntity, final int pWaypointIndex) {
        // Even waypoints show and odd ones hide: for waypoints 0, 1, 2, 3 the alpha goes 1, 0, 1,
        // 0, so the blink rate follows the path's segment timing.
        if (pWaypointIndex % 2 == 0) {
            pEntity.setAlpha(1f);
            // Expects the entity to have a child at index 0, which is faded together with it.
            pEntity.getChildByIndex(0).setAlpha(1f);
        } else {
            pEntity.setAlpha(0f);
            pEntity.getChildByIndex(0).setAlpha(0f);
        }
    }

    @Override
    public void onPathWaypointFinished(final PathModifier pPathModifier,
            final IEntity pEntity, final int pWaypointIndex) {
    }

    @Override
    public void onPathFinished(final PathModifier pPathModifier,
            final IEntity pEntity) {
    }

}
