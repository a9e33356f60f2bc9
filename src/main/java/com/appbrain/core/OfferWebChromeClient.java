/*
 * WebChromeClient for the offerwall page. It passes progress above a configurable threshold to an
 * EventTask through ThreadUtils, which hides the page's loading panel, and it accepts JavaScript
 * alerts and console messages without showing anything.
 */
package com.appbrain.core;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.async.ThreadUtils;

final class OfferWebChromeClient extends WebChromeClient {
    private int minProgress;
    final OfferwallPage owner;

    OfferWebChromeClient(OfferwallPage owner) {
        this.owner = owner;
        // Threshold comes from the ophs setting, 20 by default; progress must exceed it, so 21
        // triggers the task and 20 does not.
        minProgress = AppSettings.getInt("ophs", 20);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress > minProgress) {
            ThreadUtils.runNowOrPost(new EventTask(this, newProgress));
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append(consoleMessage.sourceId());
        sb.append(":");
        sb.append(consoleMessage.lineNumber());
        sb.append(":");
        sb.append(consoleMessage.message());
        // Returning true marks the console message as handled.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view,
                             String url,
                             String message,
                             JsResult result) {
        // Confirming at once lets page scripts continue without any dialog appearing.
        result.confirm();
        return true;
    }
}
