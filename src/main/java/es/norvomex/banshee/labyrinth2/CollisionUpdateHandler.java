/*
 * Checks each frame whether the ball overlaps any of the activity's trap rectangles. On a first
 * contact, a hole whose stage number is below nextStage finishes that stage, and any other hole
 * plays the hole sound and resumes at that stage. gameOverCount and lastHit hold that contact
 * until the ball is clear of a hole with the same stage number.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;

class CollisionUpdateHandler implements IUpdateHandler {
  final LabyrinthActivity activity;
  Rectangle lastHit;

  CollisionUpdateHandler(LabyrinthActivity activity) {
    this.activity = activity;
    lastHit = null;
  }

  @Override
  public void onUpdate(float pSecondsElapsed) {
    for (Rectangle rectangle : activity.trapRectangles) {
      if (rectangle.collidesWith(activity.ballSprite)) {
        // Only the first contact with a hole counts until the ball leaves it
        if (activity.gameOverCount == 0) {
          activity.gameOverCount++;
          if (activity.gameOverCount == 1) {
            lastHit = rectangle;
            Integer stage = (Integer) rectangle.getUserData();
            // With nextStage 4, a hole for stage 2 finishes stage 2, while a hole for stage 4
            // resumes there.
            if (activity.nextStage > stage) {
              activity.finishStage(stage);
              continue;
            }
            activity.holeSound.play();
            activity.resumeAtStage(stage);
          }
        }
      } else if (lastHit != null && rectangle.getUserData() != null && rectangle.getUserData().equals(lastHit.getUserData())) {
        activity.gameOverCount = 0;
        lastHit = null;
      }
    }
  }

  @Override
  public void reset() {
  }
}
