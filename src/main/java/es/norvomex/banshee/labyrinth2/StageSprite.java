package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated sprite for a stage button on the stage screen: a touch reads the stage number and hands
 * it to the activity's stage selection. The number sits two levels down, since the sprite's user
 * data holds a Rectangle whose own user data holds an Integer.
 */
class StageSprite extends AnimatedSprite {

    /** Enclosing activity. */
    final StagesActivity activity;

    StageSprite(final StagesActivity pStagesActivity, final float pPX,
            final float pPY,
            final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        super(pPX, pPY, pTiledTextureRegion, vertexBufferObjectManager);
        activity = pStagesActivity;
    }

    /**
     * Requires the user data to be a Rectangle whose user data is a non-null Integer, otherwise
     * the cast or the unboxing throws.
     */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Get user data
        final int stageNumber =
                (Integer) ((Rectangle) this.getUserData()).getUserData();

        // Start the confirm menu
        activity.onStageSelected(stageNumber);

        // Returns true for every touch action, down, move or up alike, so the event counts as
        // handled and onStageSelected can run more than once per gesture.
        return true;
    }
}
