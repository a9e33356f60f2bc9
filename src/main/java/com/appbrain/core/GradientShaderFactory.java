/*
 * Supplies a vertical gradient shader for a ShapeDrawable, rebuilt at each resize from the top to
 * the new height, with the colors spread evenly and the edge colors clamped.
 */
package com.appbrain.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    GradientShaderFactory(OfferwallPanel panel, int[] colors) {
        this.colors = colors;
    }

    final int[] colors;

    @Override
    public final Shader resize(int width, int height) {
        return new LinearGradient(0.0f, 0.0f, 0.0f, height, this.colors, null, Shader.TileMode.CLAMP);
    }
}
