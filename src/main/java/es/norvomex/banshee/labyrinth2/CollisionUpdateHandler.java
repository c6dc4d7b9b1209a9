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
        if (activity.gameOverCount == 0) {
          activity.gameOverCount++;
          if (activity.gameOverCount == 1) {
            lastHit = rectangle;
            Integer integer = (Integer) rectangle.getUserData();
            if (activity.nextStage > integer.intValue()) {
              activity.finishStage(integer);
              continue;
            }
            activity.holeSound.play();
            activity.resumeAtStage(integer);
          }
        }
      } else if (lastHit != null && rectangle.getUserData() != null && rectangle.getUserData().equals(lastHit.getUserData())) {
        activity.gameOverCount = 0;
        lastHit = null;
      }
    } while (true);
  }

  @Override
  public void reset() {
  }
}
