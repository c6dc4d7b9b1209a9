/*
 * Draws a sprite that follows another sprite at a fixed offset, like a shadow.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShadowSprite extends Sprite {
  private Sprite target;
  private float offsetX, offsetY;

  public ShadowSprite(float pX, float pY, float offset1, float offset2, TextureRegion pTextureRegion, VertexBufferObjectManager vbo, Sprite originSprite) {
    super(pX + offset1, pY + offset2, pTextureRegion, vbo);
    this.target = originSprite;
    this.offsetX = offset1;
    this.offsetY = offset2;
  }

  @Override
  protected void onManagedUpdate(final float pSecondsElapsed) {
      super.onManagedUpdate(pSecondsElapsed);

      // Runs after the base update on every frame, so the shadow tracks the target's latest
      // position; for example, target (100, 50) with offsets (4, 6) gives (104, 56).
      this.setPosition(target.getX() + this.offsetX, target.getY() + this.offsetY);
  }
}
