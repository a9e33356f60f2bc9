// Stand-in for the AndEngine class Background: the scene's clear colour.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mColor = new Color(pRed, pGreen, pBlue);
	}

	public Background(final Color pColor) {
		this.mColor = new Color(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public Color getColor() {
		return this.mColor;
	}
}
