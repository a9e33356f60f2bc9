// Stand-in for the AndEngine interface IFont.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();

	/** Width of one line of text: the sum of its glyph advances. */
	float measureText(CharSequence pText);

	void load();
}
