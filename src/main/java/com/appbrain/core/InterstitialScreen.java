/*
 * createContent builds and configures a WebView and attaches an ImpressionBridge under "adApi". It
 * then runs ActionRunnable and loads the URL from result. The bridge sends the impression when the
 * screen pauses. showOfferWall closes this screen and dispatches the offerwall with the same
 * arguments. onFinished destroys the web view.
 */
package com.appbrain.core;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import ads.AdIdentifier;
import app.async.WebViewHelper;

/**
 * The SDK's own interstitial: a web page of app offers, whose bridge ("adApi") reports clicks and
 * closes back to the listener registered under the screen's id.
 */
final class InterstitialScreen extends BaseScreen {
    HtmlPageLoader result;
    private WebView webView;
    private ImpressionBridge bridge;

    InterstitialScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected View createContent(Bundle arguments, Bundle savedInstanceState) {
        webView = WebViewHelper.create(getContext());
        // With no WebView available, the screen returns no content and nothing else is set up.
        if (webView == null) {
            return null;
        }
        WebViewHelper.configureSettings(webView);
        InterstitialOptions options = (InterstitialOptions) arguments.getSerializable("intlop");
        // Missing options leave adId null, and that null is passed to the bridge as it is.
        AdIdentifier adId = options == null ? null : options.getValidAdId();
        bridge = new ImpressionBridge(getActivity(), true, new CallbackAdapter(this), adId);
        // The interface is added before the URL loads, so the page's script can reach "adApi" from
        // its first load.
        webView.addJavascriptInterface(bridge, "adApi");
        new ActionRunnable(this).run();
        // result is read straight after ActionRunnable runs, so it must be set by then or this
        // line fails.
        webView.loadUrl(result.getUrl());
        return webView;
    }

    @Override
    protected String getScreenName() {
        return "interstitial";
    }

    /**
     * The interstitial gives way to the offerwall, opened with its arguments; the offerwall's close
     * is the one reported to the listener.
     */
    final void showOfferWall() {
        // The copy keeps every argument this screen was started with and replaces only "screen".
        Bundle args = new Bundle(host.getArguments());
        args.putString("screen", "offerwall");
        // The order is: mark this screen dismissed, close its host, and only then dispatch the
        // offerwall.
        markDismissed();
        host.close();
        new DispatchTask(getActivity(), args).run();
    }

    /** The page's impression goes out when the screen leaves, as the offerwall's does. */
    @Override
    protected void onPause() {
        if (bridge != null) {
            bridge.sendImpression();
        }
    }

    @Override
    protected void onFinished() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
