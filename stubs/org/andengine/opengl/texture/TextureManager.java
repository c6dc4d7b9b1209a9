/* Stand-in for AndEngine's TextureManager: nothing is rendered, so it is a plain value. */
package org.andengine.opengl.texture;

public class TextureManager {
}
