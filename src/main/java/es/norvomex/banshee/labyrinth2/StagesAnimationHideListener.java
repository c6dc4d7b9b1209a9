/*
 * Hides the stage activity's arrow sprite once an animation it listens to finishes, as the
 * labyrinth listener does for LabyrinthActivity; the start, loop and frame callbacks are empty.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class StagesAnimationHideListener implements IAnimationListener {

    /** Main activity. */
    final StagesActivity activity;

    StagesAnimationHideListener(final StagesActivity pStagesActivity) {
        activity = pStagesActivity;
    }

    @Override
    public void onAnimationStarted(final AnimatedSprite pAnimatedSprite,
            final int pInitialLoopCount) {
    }

    @Override
    public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite,
            final int pRemainingLoopCount, final int pInitialLoopCount) {

    }

    @Override
    public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite,
            final int pOldFrameIndex, final int pNewFrameIndex) {

    }

    @Override
    public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
        // The arrow is hidden whichever sprite finished, because pAnimatedSprite is not consulted.
        activity.arrowSprite.setVisible(false);
    }

}
