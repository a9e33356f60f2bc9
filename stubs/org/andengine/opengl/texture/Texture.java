// Stand-in for the AndEngine class Texture: size and the loaded state kept by its TextureManager (no GL upload).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected int mWidth;
	protected int mHeight;

	protected Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		// The options are dropped here; AndEngine's Texture keeps them for getTextureOptions.
		this.mTextureManager = pTextureManager;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }
	public void load() { this.mTextureManager.loadTexture(this); }
}
