// Stand-in for the AndEngine class AssetBitmapTextureAtlasSource: an asset image; a missing one is logged and has size 0.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.debug.Debug;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth;
	private final int mHeight;

	public AssetBitmapTextureAtlasSource(final String pAssetPath, final int pWidth, final int pHeight) {
		// The path is not kept, so nothing can be decoded later, unlike AndEngine, where
		// onLoadBitmap reads the asset.
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
		int[] size = { 0, 0 };
		try {
			size = BitmapTexture.decodeSize(pAssetManager.open(pAssetPath));
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
		return new AssetBitmapTextureAtlasSource(pAssetPath, size[0], size[1]);
	}

	public int getTextureWidth() { return this.mWidth; }
	public int getTextureHeight() { return this.mHeight; }
}
