// Stand-in for the AndEngine interface IFont.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public interface IFont {
	ITexture getTexture();

	float getLineHeight();

	/** Width of one line of text: the sum of its glyph advances. */
	float measureText(CharSequence pText);

	void load();

	void unload();
}
