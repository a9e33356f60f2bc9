// Stand-in for the AndEngine class Font: a TrueType font read from its file; metrics come from the font itself (JDK font scaler), no glyph textures.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final java.awt.Font mTypeface;
	private final FontRenderContext mFontRenderContext;

	public Font(final FontManager pFontManager, final ITexture pTexture, final java.awt.Font pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mTypeface = pTypeface.deriveFont(pSize);
		// pColor is ignored here, unlike AndEngine's Font, which draws its glyphs in that colour.
		this.mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
	}

	public float getLineHeight() {
		final LineMetrics metrics = this.mTypeface.getLineMetrics("A", this.mFontRenderContext);
		return metrics.getAscent() + metrics.getDescent();
	}

	public float measureText(final CharSequence pText) {
		return pText.length() == 0 ? 0 : (float) this.mTypeface.getStringBounds(pText.toString(), this.mFontRenderContext).getWidth();
	}

	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}
}
