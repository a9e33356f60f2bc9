// Stand-in for the AndEngine interface ITextureRegion.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
