/*
 * createContent reads "url" and builds a WebView with AdWebViewClient and HtmlChromeClient. It
 * stacks a progress bar and a hidden loading text over the view and starts the load. shouldGoBack
 * stays on the web or hands the URL over. checkTimeoutIn arms one delayed handover of the current
 * page. finish sets done, clears pending timeouts, opens the URI and closes the host.
 */
package com.appbrain.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.async.AppProperties;
import app.async.WebViewHelper;

/**
 * Follows an offer's click URL ("url") in a web view until it reaches a page that is not on the
 * web (the store, an app), which it hands to the system; a page that takes too long to load or to
 * redirect is handed over as it is.
 */
final class RedirectScreen extends BaseScreen {
    /**
     * Bound to the main looper, so timeout callbacks run on the UI thread and can all be removed
     * with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A timeout does nothing when url no longer equals the page it was armed with.
     */
    String url;
    View errorView;
    private boolean done;

    RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected View createContent(Bundle arguments, Bundle savedInstanceState) {
        url = arguments.getString("url");
        WebView webView = WebViewHelper.create(getContext());
        // A missing URL or an unavailable WebView yields no content before any other view is
        // built.
        if (url == null || webView == null) {
            return null;
        }
        WebViewHelper.configureSettings(webView);
        ProgressBar progressBar = new ProgressBar(getContext());
        TextView error = new TextView(getContext());
        // Text 25 is the "Loading..." entry in the device language, and it starts hidden.
        error.setText(LocalizedText.getText(25, AppProperties.get().getLanguage()));
        error.setVisibility(View.GONE);
        errorView = error;
        webView.setWebViewClient(new AdWebViewClient(this, progressBar));
        webView.setWebChromeClient(new HtmlChromeClient(this));
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(webView);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frame.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        webView.loadUrl(url);
        return frame;
    }

    @Override
    protected String getScreenName() {
        return "redirect";
    }

    /** True when the URL leaves the web: it is opened by the system and the screen closes. */
    final boolean shouldGoBack(String target) {
        Uri uri = Uri.parse(target);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        finish(uri);
        return true;
    }

    final boolean isDone() {
        return done;
    }

    /** Hands the page over if it is still the current one after the given time. */
    final void checkTimeoutIn(final String page, int millis) {
        // Clearing first keeps at most one timeout pending; each call replaces the previous one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // The done check prevents a second handover after finish has already run.
            if (!done && page.equals(url)) {
                finish(Uri.parse(url));
            }
        }, millis);
    }

    final void onLoadError() {
        // A load error only cancels the pending timeout; the screen stays open and nothing is
        // opened.
        handler.removeCallbacksAndMessages(null);
    }

    private void finish(Uri uri) {
        // The order is: done, then cancel timers, open the link and close the host. LinkOpener's
        // result is ignored, so the screen closes even when no app could open the URI.
        done = true;
        handler.removeCallbacksAndMessages(null);
        LinkOpener.open(getActivity(), uri);
        host.close();
    }

    @Override
    protected void onFinished() {
        handler.removeCallbacksAndMessages(null);
    }
}
