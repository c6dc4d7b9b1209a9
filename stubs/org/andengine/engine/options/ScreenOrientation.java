/* Stand-in for AndEngine's ScreenOrientation: a plain value. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
