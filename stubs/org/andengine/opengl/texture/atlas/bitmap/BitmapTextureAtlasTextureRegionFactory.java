/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take their size from the PNG in the assets. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		// The atlas and the texture position are ignored, so nothing is placed into the atlas,
		// unlike AndEngine, which adds the image to the atlas at pTextureX, pTextureY.
		BitmapFactory.Options size = decodeSize(pContext, pAssetPath);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns,
			int pTileRows) {
		BitmapFactory.Options size = decodeSize(pContext, pAssetPath);
		return new TiledTextureRegion((float) size.outWidth / pTileColumns,
				(float) size.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options decodeSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Texture asset not found " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
