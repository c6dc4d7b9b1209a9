/* Stand-in for AndEngine's shapes (org.andengine.entity.shape): an entity with a size that can be a touch area and
 * collide. collidesWith compares the axis-aligned bounds of both shapes in scene coordinates (each parent's position
 * added); scale and rotation are left out of the bounds. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {

	private final float mWidth;
	private final float mHeight;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	public float getHeightScaled() {
		return mHeight * getScaleY();
	}

	public float getScaleCenterX() {
		return mWidth / 2;
	}

	public float getScaleCenterY() {
		return mHeight / 2;
	}

	/** Called by the scene for a touch inside this registered touch area, at local coordinates; true if handled. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public boolean collidesWith(Shape pOtherShape) {
		final float[] bounds = getSceneBounds();
		final float[] other = pOtherShape.getSceneBounds();
		return bounds[0] < other[2] && other[0] < bounds[2] && bounds[1] < other[3] && other[1] < bounds[3];
	}

	/** Left, top, right and bottom in the parent's coordinates. */
	protected float[] getBounds() {
		return new float[] { getX(), getY(), getX() + mWidth, getY() + mHeight };
	}

	private float[] getSceneBounds() {
		final float[] bounds = getBounds();
		for (IEntity parent = getParent(); parent != null; parent = parent.getParent()) {
			bounds[0] += parent.getX();
			bounds[1] += parent.getY();
			bounds[2] += parent.getX();
			bounds[3] += parent.getY();
		}
		return bounds;
	}
}
