/*
 * A plain Sprite with an explicit width and height that also holds, in a final field, the
 * MainMenuScene it belongs to.
 */
package com.privanex.hairclipper;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class MenuSprite extends Sprite {
	final MainMenuScene menu;

	MenuSprite(MainMenuScene menu, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.menu = menu;
	}
}
