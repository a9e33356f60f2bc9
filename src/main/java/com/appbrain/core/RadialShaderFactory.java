package com.appbrain.core;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
  final int alpha;

  RadialShaderFactory(InterstitialScreen interstitialScreen, int alpha) {
    super();
    this.alpha = alpha;
  }

  /**
   * Creates a shader with a radial gradient.
   */
  @Override
  public final Shader resize(int width, int height) {
    float fullRadius = width / 2f;
    // The same translucent black at the first two stops keeps the color flat up to the transition,
    // then it fades to transparent.
    int[] colors = {0x90000000, 0x90000000, 0};
    // Solid color up to the given distance from the edge, then fading out.
    float transition = (float) 1 - alpha / fullRadius;
    float[] stops = {0, transition, 1};
    return new RadialGradient(width / 2, height / 2, fullRadius, colors, stops,
        Shader.TileMode.CLAMP);
  }
}
