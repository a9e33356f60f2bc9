// Stand-in for the AndEngine class Text: a string in a font with a fixed character capacity; its size comes from the font's metrics.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	/** Width is the widest line, height the line count times the font's line height. */
	public void setText(final CharSequence pText) throws OutOfCharactersException {
		final String[] lines = pText.toString().split("\n", -1);
		final int characters = pText.length() - (lines.length - 1);
		if (characters > this.mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + characters + "'.");
		}
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, this.mFont.measureText(line));
		}
		this.mText = pText;
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}

	@Override
	public String toString() {
		return super.toString() + "[\"" + this.mText + "\"]";
	}
}
