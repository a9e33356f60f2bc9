/*
 * Links a web alert dialog to its handler: when the dialog goes away, it leaves the active list
 * and the handler gets the answer.
 */
package com.appbrain.core;

import android.app.Activity;

import app.events.AlertMessage;

/** Hands a web alert's answer to its handler when the dialog goes away. */
final class AlertViewController {
    final EventHandler callback;
    /**
     * Stays false unless the dialog set it before dismissing.
     */
    boolean accepted;

    AlertViewController(Activity activity, final AlertMessage alert, EventHandler callback,
            final AppAlertDialog dialog) {
        this.callback = callback;
        dialog.setOnDismissListener(d -> {
            AppAlertManager.activeViews.remove(dialog);
            this.callback.handle(alert, accepted);
        });
    }
}
