/*
 * Keeps page scripts from blocking or logging: JavaScript alerts are confirmed without a dialog
 * and console messages are marked handled.
 */
package com.appbrain.core;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Confirms alert dialogs without showing them and consumes console messages.
 */
final class HtmlChromeClient extends WebChromeClient {
  HtmlChromeClient(RedirectScreen page) {
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // Confirming at once lets the script resume as if the user pressed OK.
    result.confirm();
    return true;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    // The message fields are read but their values are discarded; returning true marks the message
    // handled.
    consoleMessage.sourceId();
    consoleMessage.lineNumber();
    consoleMessage.message();
    return true;
  }
}
