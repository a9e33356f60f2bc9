/*
 * Builds HTML banners. It loads the candidate HTML into one WebView and exposes a script bridge
 * named "appbrain". The impression URL comes from the candidate source plus id, tag and html
 * parameters. The one view holder is made up front and returned for every usable size.
 */
package com.appbrain.core;

import android.content.Context;
import android.webkit.WebView;
import app.async.ThreadUtils;
import app.async.WebViewHelper;
import web.UrlBuilder;

/**
 * Factory for HTML banner views.
 */
public final class HtmlViewFactory extends ViewFactory {
  private final AdViewHolder holder;

  private HtmlViewFactory(WebView webView, String impressionUrl) {
    holder = new HtmlViewHolder(this, webView, impressionUrl, webView);
  }

  static HtmlViewFactory create(
      Context context, BannerConfig config, CandidateList candidates) {
    WebView webView = WebViewHelper.create(context);
    // Returns null when no WebView can be created, so callers must handle a missing factory.
    if (webView == null) {
      return null;
    }
    WebViewHelper.configureSettings(webView);
    webView.loadData(candidates.getHtml(), "text/html", "UTF-8");
    webView.addJavascriptInterface(new ImpressionBridge(
        ThreadUtils.getActivity(context), false, new HtmlBannerListener(config, context),
        config.getAdId()), "appbrain");

    UrlParams params = new UrlParams();

    if (config.getAdId() != null) {
      params.withId(config.getAdId().getId());
      params.withTag(ConnectivityCheck.encode(config.getSegment()));
    }

    // Joins the candidate source, the encoded parameters and "&html=1" into the impression URL.
    String impressionUrl = UrlBuilder.build(
        new StringBuilder().append(candidates.getSource()), params.toString(), "&html=1");
    return new HtmlViewFactory(webView, impressionUrl);
  }

  @Override
  public AdViewHolder createView(int width, int height) {
    // A zero width or height gives no view; any other size gets the same holder, so the view is
    // reused.
    if (width == 0 || height == 0) {
      return null;
    }
    return holder;
  }
}
