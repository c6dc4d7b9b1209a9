/* Stand-in for AndEngine's AudioOptions: a plain value (sounds make no sound here). */
package org.andengine.engine.options;

public class AudioOptions {

	private boolean mNeedsSound;

	public void setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
	}
}
