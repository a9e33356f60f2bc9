/*
 * Converts dp to pixels using the display density, which stays 1.0 until initDensity reads it from
 * a context.
 */
package app.async;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {

  private static float density = 1.0F;

  public static float dpToPx(float f) {
    return f * density;
  }

  public static void initDensity(Context context) {
    Resources resources = context.getResources();
    if (resources != null) {
      density = resources.getDisplayMetrics().density;
    }
  }

  public static int dpToPxRounded(float dp) {
    int px = Math.round(density * dp);
    // Keeps a nonzero dp from vanishing: at density 1.0, 0.3 dp rounds to 0 and becomes 1, and
    // -0.3 becomes -1.
    if (px == 0)
    {
      px = dp > 0.0F ? 1 : dp < 0.0F ? -1 : 0;
    }
    return px;
  }
}
