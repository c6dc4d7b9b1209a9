/* Stand-in for AndEngine's PathModifier: moves its entity along the points of a Path at a constant speed over its
 * duration. Segment i (from point i to point i + 1) is waypoint i: the IPathModifierListener hears when the path and
 * each waypoint start and finish. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier {

	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private int mCurrentWaypoint;

	/**
	 * A null IPathModifierListener makes this stub throw NullPointerException once the path
	 * starts, while AndEngine checks for null and skips the callbacks. AndEngine also refuses a
	 * path of fewer than two points with IllegalArgumentException, which this constructor does not
	 * check.
	 */
	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pEntityModifierListener,
			IPathModifierListener pPathModifierListener) {
		super(pDuration, pEntityModifierListener);
		mPath = pPath;
		mPathModifierListener = pPathModifierListener;
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
		mCurrentWaypoint = 0;
		mPathModifierListener.onPathStarted(this, pItem);
		mPathModifierListener.onPathWaypointStarted(this, pItem, 0);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		float distance = pPercentageDone * mPath.getLength();
		int waypoint = 0;
		while (waypoint < mPath.mCount - 2 && distance > mPath.getSegmentLength(waypoint)) {
			distance -= mPath.getSegmentLength(waypoint);
			waypoint++;
		}
		while (mCurrentWaypoint < waypoint) {
			mPathModifierListener.onPathWaypointFinished(this, pItem, mCurrentWaypoint);
			mCurrentWaypoint++;
			mPathModifierListener.onPathWaypointStarted(this, pItem, mCurrentWaypoint);
		}
		final float length = mPath.getSegmentLength(waypoint);
		final float part = length == 0 ? 1 : Math.min(distance / length, 1);
		final float[] xs = mPath.mCoordinatesX;
		final float[] ys = mPath.mCoordinatesY;
		pItem.setPosition(xs[waypoint] + (xs[waypoint + 1] - xs[waypoint]) * part,
				ys[waypoint] + (ys[waypoint + 1] - ys[waypoint]) * part);
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		mPathModifierListener.onPathWaypointFinished(this, pItem, mCurrentWaypoint);
		mPathModifierListener.onPathFinished(this, pItem);
		super.onModifierFinished(pItem);
	}

	/** Points in order; to(x, y) adds one. */
	public static class Path {

		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mCount;

		public Path(int pCapacity) {
			mCoordinatesX = new float[pCapacity];
			mCoordinatesY = new float[pCapacity];
		}

		public Path to(float pX, float pY) {
			mCoordinatesX[mCount] = pX;
			mCoordinatesY[mCount] = pY;
			mCount++;
			return this;
		}

		private float getSegmentLength(int pIndex) {
			return (float) Math.hypot(mCoordinatesX[pIndex + 1] - mCoordinatesX[pIndex],
					mCoordinatesY[pIndex + 1] - mCoordinatesY[pIndex]);
		}

		private float getLength() {
			float length = 0;
			for (int i = 0; i < mCount - 1; i++) {
				length += getSegmentLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {

		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
