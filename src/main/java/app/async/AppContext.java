/*
 * Process-wide holder for one application context, set by init and read by getContext and
 * contextFor.
 */
package app.async;

import android.content.Context;

/**
 * Holds the application context the SDK works with. init must run before getContext is used.
 */
public final class AppContext {
  /**
   * Volatile so that a context set on one thread is seen by the others; it is null until init
   * runs.
   */
  private static volatile Context context;

  public static void init(Context ctx) {
    context = ctx.getApplicationContext();
    AppProperties.init3();
  }

  public static Context getContext() {
    return context;
  }

  /**
   * Returns the given context, or the application context when it is null.
   */
  public static Context contextFor(Context ctx) {
    return ctx != null ? ctx : context;
  }
}
