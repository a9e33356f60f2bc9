/*
 * Runs a web alert from load to answer. display loads the alert's action URL and parks a show task
 * in onLoaded, a cancel drops that task, a load error dismisses, and a non-web link marks the
 * alert accepted before dismissing. Each path that ends the dialog removes it from the manager's
 * active list. The controller must be assigned before display is called, since display reads its
 * callback.
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import app.async.WebViewHelper;
import app.events.AlertMessage;

/**
 * An alert shown as a web page in a dialog: the page at the alert's action URL loads first and
 * the dialog shows once it has; a link out of the web answers the alert and closes it.
 */
final class AppAlertDialog extends Dialog {
    final AlertMessage alert;
    final WebView contentView;
    AlertViewController controller;
    Runnable onLoaded;
    boolean loaded;

    AppAlertDialog(Activity activity, AlertMessage alert, byte unused) {
        super(activity);
        setOwnerActivity(activity);
        this.alert = alert;
        contentView = WebViewHelper.create(activity);
        // WebViewHelper.create may yield null; the dialog is then left without content, and
        // display drops it.
        if (contentView != null) {
            WebViewHelper.configureSettings(contentView);
            contentView.setWebViewClient(new AdWebViewClient(this, activity));
            setContentView(contentView);
        }
        setOnCancelListener(new CancelListener(this));
    }

    /** Loads the alert's page; the dialog shows when it has loaded. */
    static void display(AppAlertDialog dialog) {
        if (dialog.contentView == null || TextUtils.isEmpty(dialog.alert.getAction())) {
            AppAlertManager.activeViews.remove(dialog);
            return;
        }
        dialog.onLoaded = new ShowRunnable(dialog.getOwnerActivity(), dialog.alert,
                dialog.controller.callback, dialog);
        dialog.contentView.loadUrl(dialog.alert.getAction());
    }

    /** A dialog cancelled before its page has loaded is not shown when it loads. */
    static void handleCancel(AppAlertDialog dialog) {
        AppAlertManager.activeViews.remove(dialog);
        dialog.onLoaded = null;
    }

    final void markLoaded() {
        loaded = true;
    }

    /** A page that fails to load is not shown. */
    final void showOnError() {
        AppAlertManager.activeViews.remove(this);
        // Dismissing still runs the controller's listener, which reports accepted as it stands.
        dismiss();
    }

    /** A link out of the web is opened by the system and accepts the alert. */
    final boolean shouldGoBack(String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        // Set before dismiss, because dismissing runs the controller's listener, which reads
        // accepted; http and https return false earlier and leave the alert unanswered.
        controller.accepted = true;
        LinkOpener.open(getOwnerActivity(), uri);
        dismiss();
        return true;
    }
}
