/*
 * Base for ad layouts with a pixel size and colours, deriving a scale from a reference size in dp.
 */
package com.appbrain.core;

import app.async.DensityUtils;

public abstract class ScaledLayout {
	public final int width;
	public final int height;
	public final AdColors colors;

	protected ScaledLayout(int w, int h, AdColors c) {
		this.width = w;
		this.height = h;
		this.colors = c;
	}

	public final AdLayoutScale computeScale(int dp0, int dp1) {
		float a = Math.min(this.width / DensityUtils.dpToPx(dp0),
				this.height / DensityUtils.dpToPx(dp1));
		// A zero ratio falls back to 1 so sizes never scale to nothing.
		float scale = a == 0 ? 1 : a;
		return new AdLayoutScale(scale);
	}
}
