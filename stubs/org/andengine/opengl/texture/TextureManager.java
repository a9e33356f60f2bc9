// Stand-in for the AndEngine class TextureManager: keeps which textures are loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public synchronized boolean loadTexture(final ITexture pTexture) {
		return !this.mTexturesLoaded.contains(pTexture) && this.mTexturesLoaded.add(pTexture);
	}

	public synchronized boolean unloadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}

	public synchronized boolean isTextureLoaded(final ITexture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}

	public synchronized List<ITexture> getTexturesLoaded() {
		return new ArrayList<ITexture>(this.mTexturesLoaded);
	}
}
