/* Stand-in for AndEngine's FontManager: nothing is rendered, so it is a plain value. */
package org.andengine.opengl.font;

public class FontManager {
}
