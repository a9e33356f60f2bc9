/*
 * load() builds the URL from the server setting when one is set, otherwise from a file URL into
 * the app assets, and then appends the query. getUrl() stays null until load() has run.
 */
package com.appbrain.core;

import android.text.TextUtils;

/**
 * Finds the page an SDK screen shows: the URL in the named setting when the server gives one,
 * else the page among the app's assets, with the encoded request as its query.
 */
final class HtmlPageLoader {
    private final String assetPath;
    private final String urlSetting;
    private final String query;
    private String url;

    HtmlPageLoader(String assetPath, String urlSetting, String query) {
        this.assetPath = assetPath;
        this.urlSetting = urlSetting;
        this.query = query;
    }

    final void load() {
        String base = AppSettings.getString(urlSetting, null);
        // TextUtils.isEmpty treats null and "" alike, so an empty setting also falls back to the
        // asset page.
        if (TextUtils.isEmpty(base)) {
            base = "file:///android_asset/" + assetPath;
        }
        // The separator depends on whether the base already has a query: "page.html" becomes
        // "page.html?q", and "x?a=1" becomes "x?a=1&q".
        url = base + (base.contains("?") ? "&" : "?") + query;
    }

    /** The page's URL once load() ran, else null. */
    final String getUrl() {
        return url;
    }
}
