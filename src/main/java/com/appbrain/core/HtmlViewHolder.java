/*
 * Holds an HTML banner's WebView and pauses or resumes it through DeviceCompat as the host pauses
 * or resumes.
 */
package com.appbrain.core;

import android.view.View;
import android.webkit.WebView;
import app.async.DeviceCompat;

final class HtmlViewHolder extends AdViewHolder {
  final WebView webView;

  HtmlViewHolder(HtmlViewFactory htmlViewFactory, View clickView, String impressionUrl, WebView wv) {
    // The WebView is passed as the click view too, so clicks and lifecycle calls act on the same
    // view.
    super(clickView, impressionUrl);
    webView = wv;
  }

  @Override
  public void onResume() {
    DeviceCompat.getInstance().resumeWebView(webView);
  }

  @Override
  public void onPause() {
    DeviceCompat.getInstance().pauseWebView(webView);
  }
}
