// Stand-in for the AndEngine class RatioResolutionPolicy: the surface's width/height ratio (not kept: there is no surface to fit).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pRatio) {
	}
}
