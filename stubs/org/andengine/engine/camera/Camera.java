// Stand-in for the AndEngine class Camera: the visible part of the scene (not kept: nothing is drawn).
package org.andengine.engine.camera;

public class Camera {
	/**
	 * Keeps no bounds here, unlike AndEngine's Camera, which stores them.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}

	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
	}
}
