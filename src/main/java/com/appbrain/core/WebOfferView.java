/*
 * Holds the WebView that shows the offer page. The reference is fixed at construction.
 */
package com.appbrain.core;

import android.webkit.WebView;

/** An offer shown as a web page; its retry button reloads it. */
final class WebOfferView {
    final WebView webView;

    WebOfferView(WebView webView) {
        this.webView = webView;
    }
}
