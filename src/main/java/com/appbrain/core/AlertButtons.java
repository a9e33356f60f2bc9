/*
 * Picks an alert's positive button text, and a null or empty text falls back to the platform's OK
 * string.
 */
package com.appbrain.core;

import android.content.Context;
import android.text.TextUtils;

import app.events.AlertMessage;

/** The texts of an alert dialog's buttons. */
final class AlertButtons {
    private AlertButtons() {
    }

    /** The alert's own positive text, else the platform's OK. */
    static String getPositiveLabel(Context context, AlertMessage alert) {
        return !TextUtils.isEmpty(alert.getPositiveText()) ? alert.getPositiveText()
                : context.getString(android.R.string.ok);
    }
}
