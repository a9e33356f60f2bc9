// Stand-in for the AndEngine class TextureOptions: filtering and alpha settings (not kept: there is no GL).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);
	public static final TextureOptions DEFAULT = NEAREST;

	public TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
	}
}
