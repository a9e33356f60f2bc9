// Stand-in for the AndEngine class RatioResolutionPolicy: keeps the surface's width/height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pRatio) {
		this.mRatio = pRatio;
	}

	public float getRatio() {
		return this.mRatio;
	}
}
