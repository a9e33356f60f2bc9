// Stand-in for the AndEngine interface ITiledTextureRegion: a region cut into equal tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
