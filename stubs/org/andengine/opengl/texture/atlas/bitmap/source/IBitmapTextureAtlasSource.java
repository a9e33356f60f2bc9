// Stand-in for the AndEngine interface IBitmapTextureAtlasSource: an image placed on an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
