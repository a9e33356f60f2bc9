/*
 * Wraps an icon drawable and, on each draw, places it inside this drawable's bounds from the
 * constructor's sizes. Alpha and colour filter are passed through to the icon.
 */
package com.appbrain.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * Draws the offer icon, iconWidth square, vertically centred at left in a band of areaWidth at
 * the left edge; gap is the room kept between that band and the text.
 */
final class OffsetDrawable extends Drawable {
  private final ShapeDrawable icon;
  private final int left;
  private final int gap;
  private final int areaWidth;
  private final int iconWidth;

  OffsetDrawable(TextStyleFactory factory, AdContent content, int left, int gap, int areaWidth,
      int iconWidth) {
    // The icon's colour comes from the content's iconColor.
    this.icon = AdLayouts.createIcon(content.colors.iconColor, null);
    this.left = left;
    this.gap = gap;
    this.areaWidth = areaWidth;
    this.iconWidth = iconWidth;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect b = getBounds();
    // With left 10, areaWidth 60, iconWidth 40 and gap 8, x is min(10, max(0, 12)) = 10. With
    // areaWidth 50 it is min(10, 2) = 2, which pulls the icon left so the gap stays clear. The max
    // keeps x from going left of the bounds.
    int x = b.left + Math.min(left, Math.max(0, areaWidth - iconWidth - gap));
    // When the bounds are shorter than the icon, integer division puts y above b.top by half the
    // overflow.
    int y = b.top + (b.height() - iconWidth) / 2;
    icon.setBounds(x, y, x + iconWidth, y + iconWidth);
    icon.draw(canvas);
  }

  @Override
  public void setAlpha(int alpha) {
    // The icon is the only thing drawn, so alpha and filter go straight to it.
    icon.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter filter) {
    icon.setColorFilter(filter);
  }

  @Override
  public int getOpacity() {
    // Always reports translucent, whatever the icon draws, so this drawable is never treated as
    // opaque.
    return PixelFormat.TRANSLUCENT;
  }
}
