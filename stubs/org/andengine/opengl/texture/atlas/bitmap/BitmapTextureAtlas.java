/* Stand-in for AndEngine's BitmapTextureAtlas: nothing is rendered, so its sources, loading and unloading do nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
	}

	public void addEmptyTextureAtlasSource(int pX, int pY, int pWidth, int pHeight) {
	}

	public void clearTextureAtlasSources() {
	}

	public void load() {
	}

	public void unload() {
	}
}
