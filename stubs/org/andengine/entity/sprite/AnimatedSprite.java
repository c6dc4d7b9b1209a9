/* Stand-in for AndEngine's AnimatedSprite: a sprite the size of one tile that steps through tiles of its tiled region,
 * timed by the seconds of its updates. A loop count n plays the tiles n + 1 times (0: once, -1: forever); then
 * onAnimationFinished is called and the last tile stays. */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private static final int LOOP_CONTINUOUS = -1;

	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStartedFired;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private int mInitialLoopCount;
	private int mRemainingLoopCount;
	private float mFrameElapsedMillis;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pListener) {
		final long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		startAnimation(frameDurations, 0, mTileCount - 1, pLoopCount, pListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		startAnimation(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	private void startAnimation(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount,
			IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mListener = pListener;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameElapsedMillis = 0;
		mAnimationStartedFired = false;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		if (!mAnimationStartedFired) {
			mAnimationStartedFired = true;
			if (mListener != null) {
				mListener.onAnimationStarted(this, mInitialLoopCount);
			}
		}
		mFrameElapsedMillis += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameElapsedMillis >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
			mFrameElapsedMillis -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
			if (mCurrentTileIndex < mLastTileIndex) {
				setCurrentTileIndex(mCurrentTileIndex + 1);
				continue;
			}
			if (mRemainingLoopCount == 0) {
				mAnimationRunning = false;
			} else if (mRemainingLoopCount > 0) {
				mRemainingLoopCount--;
			}
			if (mListener != null) {
				mListener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
			}
			if (mAnimationRunning) {
				setCurrentTileIndex(mFirstTileIndex);
			} else if (mListener != null) {
				mListener.onAnimationFinished(this);
			}
		}
	}

	/**
	 * Only records the tile and tells the listener, because nothing is drawn in this stub; in
	 * AndEngine, changing the current tile also changes which tile of the region the sprite
	 * renders.
	 */
	private void setCurrentTileIndex(int pTileIndex) {
		final int oldTileIndex = mCurrentTileIndex;
		mCurrentTileIndex = pTileIndex;
		if (mListener != null) {
			mListener.onAnimationFrameChanged(this, oldTileIndex, pTileIndex);
		}
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
