// Stand-in for the AndEngine class TextureManager: keeps which textures are loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public synchronized boolean loadTexture(final ITexture pTexture) {
		return !this.mTexturesLoaded.contains(pTexture) && this.mTexturesLoaded.add(pTexture);
	}
}
