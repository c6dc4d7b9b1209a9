package es.norvomex.banshee.labyrinth2;

import java.util.Iterator;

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
    Iterator iterator = activity.trapRectangles.iterator();
    do {
      if (!iterator.hasNext()) {
        break;
      }
      Rectangle rectangle = (Rectangle) iterator.next();
      if (rectangle.collidesWith(activity.ballSprite)) {
        // Only the first contact with a hole counts until the ball leaves it
        if (activity.collisionCount == 0) {
          activity.collisionCount++;
          if (activity.collisionCount == 1) {
            lastHit = rectangle;
            Integer integer = (Integer) rectangle.getUserData();
            if (activity.starStageIndex > integer.intValue()) {
              LabyrinthActivity.access$7200(activity, integer);
              continue;
            }
            activity.holeSound.play();
            LabyrinthActivity.access$7300(activity, integer);
          }
        }
      } else if (lastHit != null && rectangle.getUserData() != null && rectangle.getUserData().equals(lastHit.getUserData())) {
        activity.collisionCount = 0;
        lastHit = null;
      }
    } while (true);
  }

  @Override
  public void reset() {
  }
}
