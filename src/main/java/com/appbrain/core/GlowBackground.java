/*
 * A rectangle drawable whose paint shader comes from a BackgroundShaderFactory that receives this
 * drawable. ShapeDrawable asks the factory again whenever its bounds change.
 */
package com.appbrain.core;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/** A button background with a white glow from its centre. */
final class GlowBackground extends ShapeDrawable {
	GlowBackground() {
		super(new RectShape());
		setShaderFactory(new BackgroundShaderFactory(this));
	}
}
