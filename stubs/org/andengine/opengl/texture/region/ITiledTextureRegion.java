/* Stand-in for AndEngine's ITiledTextureRegion: an image cut into tiles; getWidth and getHeight give one tile. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();
}
