/*
 * Builds view backgrounds: create returns one drawable with a top-to-bottom two-colour gradient,
 * an outline and rounded corners. wrap stacks an outline-only, transparent-filled layer above any
 * drawable, so the outline is drawn over it.
 */
package graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Backgrounds with a vertical gradient and a border.
 */
public final class BorderDrawableFactory {
  private BorderDrawableFactory() {
  }

  /**
   * strokePx is in pixels and radius applies to all four corners. Each call builds a new
   * GradientDrawable, so callers never share one.
   */
  public static Drawable create(int top, int bottom, int border, int strokePx, float radius) {
    GradientDrawable d =
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {top, bottom});
    d.setStroke(strokePx, border);
    d.setCornerRadius(radius);
    return d;
  }

  /**
   * Lays a thin translucent dark frame over the given drawable.
   */
  public static Drawable wrap(Drawable inner) {
    GradientDrawable frame = new GradientDrawable();
    frame.setColor(0);
    frame.setStroke(1, 0x40000000);
    return new LayerDrawable(new Drawable[] {inner, frame});
  }
}
