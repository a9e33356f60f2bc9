/*
 * Decides per URL whether the offerwall's web view loads it itself or hands it to LinkOpener.
 */
package com.appbrain.core;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the offerwall's web links in its page and hands store and app links to the system. */
final class OfferWebViewClient extends WebViewClient {
    final OfferwallPage page;

    OfferWebViewClient(OfferwallPage page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Returning false lets the WebView load http and https itself. Any other scheme, or a URL
        // with no scheme, goes to LinkOpener and this load is cancelled.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        LinkOpener.open(page.getActivity(), uri);
        return true;
    }
}
