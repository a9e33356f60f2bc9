// Stand-in for the AndEngine class EaseBackOut: overshoots the end a little, then settles.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final float OVERSHOOT = 1.70158f;
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		return 1 + t * t * ((OVERSHOOT + 1) * t + OVERSHOOT);
	}
}
