// Stand-in for the AndEngine class TouchEvent: one touch action at a point in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private float mX;
	private float mY;
	private int mAction;
	private int mPointerID;

	/** What a host uses to make a touch: x and y in scene coordinates, an ACTION_* constant. */
	public static TouchEvent obtain(final float pX, final float pY, final int pAction) {
		return obtain(pX, pY, pAction, 0, null);
	}

	public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		// Each call allocates a new event here; AndEngine's obtain takes one from a shared pool.
		final TouchEvent touchEvent = new TouchEvent();
		touchEvent.set(pX, pY, pAction, pPointerID, pMotionEvent);
		return touchEvent;
	}

	public void set(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		// The MotionEvent is dropped here; AndEngine's TouchEvent keeps it for getMotionEvent.
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
		this.mPointerID = pPointerID;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public int getPointerID() { return this.mPointerID; }
	public boolean isActionDown() { return this.mAction == ACTION_DOWN; }
	public boolean isActionUp() { return this.mAction == ACTION_UP; }
	public boolean isActionMove() { return this.mAction == ACTION_MOVE; }
	public boolean isActionCancel() { return this.mAction == ACTION_CANCEL; }
}
