/*
 * Animation listener whose only action is hiding the activity's arrow sprite when an animation
 * ends; the start, frame-change and loop callbacks do nothing.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class AnimationEndListener implements IAnimationListener {
  final LabyrinthActivity activity;

  AnimationEndListener(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
  }

  @Override
  public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
    // activity.arrowSprite is read only when the animation ends, so it must be set by then.
    activity.arrowSprite.setVisible(false);
  }

  @Override
  public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
  }

  @Override
  public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
  }
}
