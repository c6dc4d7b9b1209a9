/* Stand-in for AndEngine's Scene: the root entity the engine updates each tick (onUpdate: its modifiers and update
 * handlers, then the whole attached tree) and hands the touches (onSceneTouchEvent). */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<Shape> mTouchAreas = new ArrayList<Shape>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Background mBackground;

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void clearChildScene() {
		// The game never sets a child scene, so there is none to clear.
	}

	/** Touch areas first, in the order they were registered; otherwise the IOnSceneTouchListener. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (int i = 0; i < mTouchAreas.size(); i++) {
			if (onAreaTouched(mTouchAreas.get(i), pSceneTouchEvent)) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	/* Only an area attached to this scene whose box holds the point is asked. */
	private boolean onAreaTouched(Shape pTouchArea, TouchEvent pSceneTouchEvent) {
		float localX = pSceneTouchEvent.getX();
		float localY = pSceneTouchEvent.getY();
		for (IEntity entity = pTouchArea; entity != this; entity = entity.getParent()) {
			if (entity == null) {
				return false;
			}
			localX -= entity.getX();
			localY -= entity.getY();
		}
		return localX >= 0 && localX <= pTouchArea.getWidth() && localY >= 0 && localY <= pTouchArea.getHeight()
				&& pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY);
	}
}
