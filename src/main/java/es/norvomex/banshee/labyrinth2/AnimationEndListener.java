package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class AnimationEndListener implements IAnimationListener {
  final LabyrinthActivity activity;

  AnimationEndListener(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationFrameChanged(AnimatedSprite animatedsprite, int i, int j) {
  }

  @Override
  public void onAnimationFinished(AnimatedSprite animatedsprite) {
    activity.arrowSprite.setVisible(false);
  }

  @Override
  public void onAnimationStarted(AnimatedSprite animatedsprite, int i) {
  }

  @Override
  public void onAnimationLoopFinished(AnimatedSprite animatedsprite, int i, int j) {
  }
}
