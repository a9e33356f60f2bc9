/*
 * Immutable: all eight colour ints are final and set once by the full constructor, which the
 * no-argument constructor delegates to.
 */
package com.appbrain.core;

/**
 * The eight colours of a banner theme, in the order of the AdLayouts.THEMES entries.
 */
public final class AdColors {
  public final int backgroundTop;
  public final int backgroundBottom;
  public final int textColor;
  public final int buttonTop;
  public final int buttonBottom;
  public final int buttonBorder;
  public final int buttonTextColor;
  public final int iconColor;

  /**
   * The colours of the first theme.
   */
  public AdColors() {
    this(0xff444444, 0xff111111, 0xffeeeeee, 0xff45bbd3, 0xff3da6ba, 0xffffffff, 0xffffffff,
        0xff58a802);
  }

  /**
   * Arguments are stored one to one, in declaration order and without checks, so callers must
   * follow the THEMES order.
   */
  public AdColors(int backgroundTop, int backgroundBottom, int textColor, int buttonTop,
      int buttonBottom, int buttonBorder, int buttonTextColor, int iconColor) {
    this.backgroundTop = backgroundTop;
    this.backgroundBottom = backgroundBottom;
    this.textColor = textColor;
    this.buttonTop = buttonTop;
    this.buttonBottom = buttonBottom;
    this.buttonBorder = buttonBorder;
    this.buttonTextColor = buttonTextColor;
    this.iconColor = iconColor;
  }
}
