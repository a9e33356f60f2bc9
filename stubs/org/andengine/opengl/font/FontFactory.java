// Stand-in for the AndEngine class FontFactory: a font from an asset file; a missing or unreadable one fails as Typeface.createFromAsset does.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final java.awt.Font typeface;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			typeface = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in);
		} catch (final Exception e) {
			throw new RuntimeException("Font asset not found " + pAssetPath, e);
		}
		return new Font(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor);
	}
}
