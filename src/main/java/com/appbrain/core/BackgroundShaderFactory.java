/*
 * Supplies a banner background shader that is rebuilt for each size the drawable takes. The
 * constructor used sets mode, which chooses a vertical linear gradient or a centred radial glow.
 */
package com.appbrain.core;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class BackgroundShaderFactory extends ShapeDrawable.ShaderFactory {
	public final int mode;

	public BackgroundShaderFactory(ShapeBannerFactory owner) {
		mode = 0;
	}

	@Override
	public final Shader resize(int width, int height) {
		switch (mode) {
		// ShapeBannerFactory mode: the banner's dark vertical gradient, with the same stops as
		// ShapeButtonShaderFactory.
		case 0: {
			int color[] = { 0xff242424, 0xff676868, 0xff3d3e3e, 0xff3d3e3e,
					0xff242424 };
			float pos[] = { 0f, 0.02f, 0.04f, 0.8f, 1f, };
			return new LinearGradient(0, 0, 0, height, color, pos,
					Shader.TileMode.CLAMP);
		}
		// GlowBackground mode: white glow from the centre, fading from alpha 0xa0 to clear at half
		// the width.
		default: {
			int color[] = { 0xa0ffffff, 0x50ffffff, 0x28ffffff, 0x08ffffff,
					0x00ffffff };
			float pos[] = { 0f, 0.3f, 0.56f, 0.82f, 1f, };
			// For a 320 x 50 banner the centre is (160, 25) and the radius 160, so the top and
			// bottom edges lie at about 0.16 of the radius, before the 0.3 stop.
			return new RadialGradient(width / 2, height / 2, width / 2.0f,
					color, pos, Shader.TileMode.CLAMP);
		}
		}
	}

	public BackgroundShaderFactory(GlowBackground owner) {
		mode = 1;
	}
}
