/* Stand-in for AndEngine's Font: nothing is rendered, so loading and unloading do nothing. */
package org.andengine.opengl.font;

public class Font {

	public void load() {
	}

	public void unload() {
	}
}
