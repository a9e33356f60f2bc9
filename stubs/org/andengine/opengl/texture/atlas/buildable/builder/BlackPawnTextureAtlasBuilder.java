// Stand-in for the AndEngine class BlackPawnTextureAtlasBuilder: fails when the sources cannot fit the atlas (no real packing).
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	/** Each source (with padding) must fit inside the border, and all of them (with spacing) within the atlas's area. */
	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final long width = pTextureAtlas.getWidth() - 2L * this.mBorderSpacing;
		final long height = pTextureAtlas.getHeight() - 2L * this.mBorderSpacing;
		long area = 0;
		for (final S source : pSources) {
			final long w = source.getTextureWidth() + 2L * this.mSourcePadding;
			final long h = source.getTextureHeight() + 2L * this.mSourcePadding;
			if (w > width || h > height) {
				throw new TextureAtlasBuilderException("Source of " + source.getTextureWidth() + "x" + source.getTextureHeight() + " does not fit the atlas of " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + ".");
			}
			area += (w + this.mSourceSpacing) * (h + this.mSourceSpacing);
		}
		if (area > (width + this.mSourceSpacing) * (height + this.mSourceSpacing)) {
			throw new TextureAtlasBuilderException("The sources do not fit the atlas of " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + ".");
		}
	}
}
