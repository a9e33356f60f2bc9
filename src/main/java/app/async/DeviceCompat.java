/*
 * Singleton wrapper for platform calls that depend on API level or device state, so callers need
 * no version checks of their own. getFreeDiskKb needs AppContext.init to have run first.
 */
package app.async;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Device and platform calls the SDK makes in one place.
 */
public final class DeviceCompat {
  private static final DeviceCompat instance = new DeviceCompat();

  public static DeviceCompat getInstance() {
    return instance;
  }

  /**
   * Instant apps exist from API 26 on.
   */
  public final boolean isInstantApp(Context context) {
    // The SDK_INT test comes first, so isInstantApp, which does not exist before API 26, is never
    // called on older devices.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
  }

  public final int getCpuCount() {
    return Runtime.getRuntime().availableProcessors();
  }

  public final String getUserAgent(Context context) {
    return WebSettings.getDefaultUserAgent(context);
  }

  /**
   * A handler whose messages are not held back by sync barriers; a plain one before API 28.
   */
  public final Handler createHandler(Looper looper) {
    // Handler.createAsync only exists from API 28 on, which is why the version is checked before
    // calling it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return new Handler(looper);
    }
    return Handler.createAsync(looper);
  }

  /**
   * Free space, in kilobytes, on the volume that holds the app's files.
   */
  public final Integer getFreeDiskKb() {
    long kb = AppContext.getContext().getFilesDir().getUsableSpace() / 1024;
    // Clamped so that large volumes fit in an int: 5 GiB gives 5,242,880 KB, and anything above
    // Integer.MAX_VALUE KB, about 2 TiB, becomes that maximum.
    return (int) Math.min(kb, Integer.MAX_VALUE);
  }

  public final void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }

  public final void pauseWebView(WebView webView) {
    webView.onPause();
  }

  public final void resumeWebView(WebView webView) {
    webView.onResume();
  }
}
