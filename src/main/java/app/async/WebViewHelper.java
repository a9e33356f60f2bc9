/*
 * Builds WebViews and gives them the settings the SDK's pages need.
 */
package app.async;

import android.content.Context;
import android.webkit.WebView;

/**
 * Creates and sets up the SDK's web views.
 */
public final class WebViewHelper {

  /**
   * Returns null when the platform cannot create a WebView.
   */
  public static WebView create(Context context) {
    try {
      return new WebView(context);
    } catch (Throwable t) {
      // Throwable, not just Exception, is caught, so errors thrown by the WebView constructor also
      // give null; callers must check for it.
      Logger.warn("WebView creation failed", t);
      return null;
    }
  }

  /**
   * Turns on JavaScript, which the pages and their bridge objects need.
   */
  public static void configureSettings(WebView webView) {
    webView.getSettings().setJavaScriptEnabled(true);
  }
}
