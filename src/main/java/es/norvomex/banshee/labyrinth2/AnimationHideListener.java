/*
 * Implements AndEngine's animation listener so that when an animation ends, the labyrinth
 * activity's arrow sprite is hidden, while the start, loop and frame callbacks do nothing. The
 * listener keeps the activity so it can reach the arrow when the callback fires.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

/**
 * Hides the arrow after the animation finishes.
 */
class AnimationHideListener implements IAnimationListener {

	/** Main activity. */
	final LabyrinthActivity activity;

	/**
	 * @param pLabyrinthActivity
	 *            the main activity
	 */
	AnimationHideListener(final LabyrinthActivity pLabyrinthActivity) {
		activity = pLabyrinthActivity;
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
		// Hides the activity's arrow rather than pAnimatedSprite, so the effect is the same
		// whichever sprite this listener is registered on.
		activity.arrowSprite.setVisible(false);
	}

}
