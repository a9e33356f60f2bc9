// Stand-in for the AndEngine class BitmapTextureAtlasTextureRegionFactory: regions for asset images added to an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		// Regions stay at (0, 0) here; in AndEngine, build() moves each region to where its source
		// is packed.
		return new TextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}
}
