package com.appbrain.core;

import app.async.DensityUtils;

/**
 * ViewFactory that tries to create an ad view for the specified amount
 * of space.
 */
public abstract class ViewFactory {

  /**
   * Creates an ad view using the given amount of space.
   *
   * @return an ad view or null if none could be created
   */
  public abstract AdViewHolder createView(int availableWidth, int availableHeight);

  /**
   * @return the most appropriate layout style for the given available size.
   */
  protected static LayoutStyle getLayoutStyle(int availableWidth,
      int availableHeight) {
    // A zero dimension is never usable, whatever the other one is.
    if (availableWidth == 0 || availableHeight == 0) {
      return LayoutStyle.INVALID;
    }
    // At 200dp or wider, height only has to be non-zero. At density 2, 400px x 1px gives DEFAULT,
    // while 300px x 120px gives VERTICAL.
    if (availableWidth >= DensityUtils.dpToPxRounded(200)) {
      return LayoutStyle.DEFAULT;
    }
    // Narrower views need at least 50dp in both dimensions.
    if (availableWidth < DensityUtils.dpToPxRounded(50)
        || availableHeight < DensityUtils.dpToPxRounded(50)) {
      return LayoutStyle.INVALID;
    }
    return LayoutStyle.VERTICAL;
  }
}
