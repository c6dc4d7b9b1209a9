/*
 * Animated sprite that, on any touch, finishes the LabyrinthActivity stage it stands for and
 * reports the touch as handled.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class TileTouchSprite extends AnimatedSprite {
  final LabyrinthActivity activity;

  TileTouchSprite(LabyrinthActivity activity, float x, float y, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbo) {
    super(x, y, pTiledTextureRegion, vbo);
    this.activity = activity;
  }

  @Override
  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    // If the sprite has no user data, or the sprite's or the sensor's user data has another type,
    // this line throws.
    activity.finishStage((Integer) ((Rectangle) getUserData()).getUserData());
    return true;
  }
}
