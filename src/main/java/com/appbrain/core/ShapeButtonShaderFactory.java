/*
 * Supplies a vertical gradient shader for a shape drawable, rebuilt for each size the drawable
 * reports.
 */
package com.appbrain.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ShapeButtonShaderFactory extends ShapeDrawable.ShaderFactory {
	ShapeButtonShaderFactory(ShapeBannerFactory owner) {
	}

	@Override
	public final Shader resize(int width, int height) {
		int edge = 0xff598e10;
		int highlight = 0xff9ec268;
		// Edge colour at top and bottom, a thin highlight at 2%, flat fill from 4% to 80%, then
		// back to the edge.
		int color[] = { edge, highlight, 0xff80af3f, 0xff80af3f, edge };
		float pos[] = { 0f, 0.02f, 0.04f, 0.8f, 1f, };
		// The gradient runs from y 0 to height, so the stops scale with it. At 50 px, the
		// highlight sits at 1 px and the fill ends at 40 px.
		return new LinearGradient(0, 0, 0, height, color, pos,
				Shader.TileMode.CLAMP);
	}
}
