/*
 * Multiplies each reference size by a fixed factor before any density conversion.
 */
package com.appbrain.core;

import app.async.DensityUtils;

/**
 * Converts sizes of a reference layout to pixels of the actual one, by a fixed factor.
 */
public final class AdLayoutScale {
  private final float factor;

  public AdLayoutScale(float factor) {
    this.factor = factor;
  }

  /** Scaled dp to whole pixels. */
  public final int dpToPxRounded(float dp) {
    // Example: a factor of 1.5 turns 10 dp into 15 dp, which DensityUtils then converts and rounds
    // to pixels.
    return DensityUtils.dpToPxRounded(dp * factor);
  }

  /** Scaled dp to pixels. */
  public final float scaleDimension(float dp) {
    return DensityUtils.dpToPx(dp * factor);
  }

  /** Scaled text size in sp. */
  public final float scaleTextSize(float sp) {
    // Only scaled, not converted, so the result stays in sp.
    return sp * factor;
  }
}
