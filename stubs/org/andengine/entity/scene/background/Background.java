// Stand-in for the AndEngine class Background: the scene's clear colour (not kept: nothing is drawn).
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
