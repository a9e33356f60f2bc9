// Stand-in for the AndEngine class Texture: size, options and the loaded state kept by its TextureManager (no GL upload).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected final TextureOptions mTextureOptions;
	protected int mWidth;
	protected int mHeight;

	protected Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }
	public TextureOptions getTextureOptions() { return this.mTextureOptions; }
	public void load() { this.mTextureManager.loadTexture(this); }
	public void unload() { this.mTextureManager.unloadTexture(this); }
	public boolean isLoadedToHardware() { return this.mTextureManager.isTextureLoaded(this); }
}
