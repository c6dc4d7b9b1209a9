/* Stand-in for AndEngine's Line: a segment from (x1, y1), its position, to (x2, y2). Its bounds are the box of its end
 * points widened by its line width (at least 1 pixel), so a vertical or horizontal line has an area. */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {

	private final float mX2;
	private final float mY2;
	private final float mLineWidth;

	public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, Math.abs(pX2 - pX1), Math.abs(pY2 - pY1));
		mX2 = pX2;
		mY2 = pY2;
		mLineWidth = pLineWidth;
	}

	public float getX1() {
		return getX();
	}

	public float getY1() {
		return getY();
	}

	public float getX2() {
		return mX2;
	}

	public float getY2() {
		return mY2;
	}

	/**
	 * Collision uses this box; AndEngine's Line tests the segment itself.
	 */
	@Override
	protected float[] getBounds() {
		final float half = Math.max(mLineWidth, 1) / 2;
		return new float[] { Math.min(getX(), mX2) - half, Math.min(getY(), mY2) - half,
				Math.max(getX(), mX2) + half, Math.max(getY(), mY2) + half };
	}
}
