/*
 * Connects WebView page events to either a redirect screen (with its progress bar) or an alert
 * dialog (with its activity), chosen by which constructor ran. Each callback switches on mode and
 * casts target and other to the matching pair. For the redirect screen, page start and finish
 * re-arm a timeout and errors show its error view. For the dialog, page finish marks it loaded and
 * runs its onLoaded hook once.
 */
package com.appbrain.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import app.async.ThreadUtils;

/**
 * WebViewClient for web dialogs and pages.
 */
final class AdWebViewClient extends WebViewClient {
  /**
   * 0 means target is a RedirectScreen and other its ProgressBar. 1 means target is a AppAlertDialog and other
   * its Activity. Every cast below relies on this pairing, and any value but 1 takes the RedirectScreen
   * path.
   */
  public final int mode;
  /**
   * The screen or dialog whose state the callbacks update.
   */
  final Object target;
  /**
   * The screen's progress bar or the dialog's activity, paired with target as the mode rule
   * describes.
   */
  final Object other;

  public AdWebViewClient(RedirectScreen webPage, ProgressBar progressBar) {
    mode = 0;
    target = webPage;
    other = progressBar;
  }

  @Override
  public void onPageStarted(WebView wv, String url, Bitmap favicon) {
    switch (mode) {
      default: {
        super.onPageStarted(wv, url, favicon);
        // Only well-formed URLs replace the stored URL, so a malformed one keeps the last good
        // value.
        if (URLUtil.isValidUrl(url)) {
          ((RedirectScreen) target).url = url;
        }
        // The spinner appears and the error view hides only for URLs the screen does not
        // intercept.
        if (!((RedirectScreen) target).shouldGoBack(url)) {
          ((ProgressBar) other).setVisibility(View.VISIBLE);
          ((RedirectScreen) target).errorView.setVisibility(View.GONE);
        }
        // While the screen is not done, each page start arms a load timeout of "rload_t" ms, 30000
        // if unset.
        if (!((RedirectScreen) target).isDone()) {
          ((RedirectScreen) target).checkTimeoutIn(url,AppSettings.getInt(
              "rload_t", 30000));
        }
        break;
      }
      case 1:
        // The dialog needs no page-start handling beyond the default.
        super.onPageStarted(wv, url, favicon);
        break;
    }
  }

  @Override
  public void onPageFinished(WebView wv, String url) {
    switch (mode) {
      default:
        super.onPageFinished(wv, url);
        // After a page finishes, the timeout is re-armed with the shorter "rred_t" value, 10000 ms
        // by default, to wait for a further redirect.
        if (!((RedirectScreen) target).isDone()) {
          ((RedirectScreen) target).checkTimeoutIn(url,AppSettings.getInt(
              "rred_t", 10000));
        }
        break;
      case 1: {
        // A repeat finish, an empty URL or a dead activity removes the dialog from the active set
        // and skips the loaded steps. This keeps onLoaded to one run.
        if (((AppAlertDialog) target).loaded || TextUtils.isEmpty(url)
            || ThreadUtils.isActivityDead((Activity) other)) {
          AppAlertManager.activeViews.remove((AppAlertDialog) target);
          break;
        }
        ((AppAlertDialog) target).markLoaded();
        if (((AppAlertDialog) target).onLoaded != null) {
          ((AppAlertDialog) target).onLoaded.run();
        }
        break;
      }
    }
  }

  @Override
  public void onReceivedError(WebView wv, int errorCode, String description, String failingUrl) {
    switch (mode) {
      default:
        super.onReceivedError(wv, errorCode, description, failingUrl);
        // Errors are shown only when the device is offline; with a connection they leave the
        // screen unchanged.
        if (!ConnectivityCheck.isConnected()) {
          ((RedirectScreen) target).errorView.setVisibility(View.VISIBLE);
          ((RedirectScreen) target).onLoadError();
        }
        break;
      case 1:
        ((AppAlertDialog) target).showOnError();
        break;
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView wv, String url) {
    switch (mode) {
      default:
        // Returning true stops the WebView loading the URL itself, so the screen decides which
        // URLs to intercept.
        return ((RedirectScreen) target).shouldGoBack(url);

      case 1:
        return ((AppAlertDialog) target).shouldGoBack(url);
    }
  }

  public AdWebViewClient(AppAlertDialog webDialog, Activity activity) {
    mode = 1;
    target = webDialog;
    other = activity;
  }
}
