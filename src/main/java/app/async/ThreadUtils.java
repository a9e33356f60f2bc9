/*
 * Main-thread helpers built on one shared Handler for the main looper, which other classes also
 * use to post work, plus context, activity and screen checks.
 */
package app.async;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
  static Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final int ZERO = 0;

  public static void assertOnUiThread() {
    if (!isOnUiThread()) {
      // Only logs a warning; execution continues off the UI thread.
      Logger.warnIllegalState("Not on UI thread when expected to!");
    }
  }

  /**
   * Unwraps ContextWrapper layers until it reaches an Activity; returns null if the chain ends at
   * any other context or the context is null.
   */
  public static Activity getActivity(Context context) {
    Context baseContext = context;
    while (!(baseContext instanceof Activity)) {
      if (baseContext instanceof ContextWrapper) {
        baseContext = ((ContextWrapper) baseContext).getBaseContext();
      } else {
        return null;
      }
    }

    return (Activity) baseContext;
  }

  public static void runOnUiThread(Runnable r) {
    // Always posts, even on the main thread, so r runs after the current message; runNowOrPost
    // runs it at once instead.
    mainHandler.post(r);
  }

  public static void runOnUiThreadDelayed(Runnable r, long delay) {
    mainHandler.postDelayed(r, delay);
  }
  
  public static boolean isOnUiThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }
  
  public static boolean isActivityDead(Activity activity) {
    // Treats an activity as unusable after destruction, and also while it is finishing or changing
    // configuration.
    return activity.isDestroyed() || (activity.isChangingConfigurations() || activity.isFinishing());
  }

  public static boolean isLargeScreen(Context context) {
    int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size == Configuration.SCREENLAYOUT_SIZE_XLARGE || size == Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /** Run the runnable on the UI thread, and return whether it was already on the UI thread. */
  public static boolean runNowOrPost(Runnable r2) {
    if (isOnUiThread()) {
      r2.run();
      return true;
    } else {
    	mainHandler.post(r2);
      return false;
    }
  }
}
