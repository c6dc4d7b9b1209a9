/*
 * Every touch on the scene switches the ball's physics body to dynamic, so the ball starts moving
 * under the physics world. The listener reports the touch as unhandled.
 */
package es.norvomex.banshee.labyrinth2;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

class BallReleaseListener implements IOnSceneTouchListener {
  final LabyrinthActivity activity;

  BallReleaseListener(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSceneTouchEvent(Scene scene, TouchEvent touchevent) {
    activity.ballBody.setType(BodyType.DynamicBody);
    return false;
  }
}
