/*
 * Opens a plain dialog with an alert's title and message and a single OK button.
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.AlertDialog;

import app.async.ThreadUtils;

/** Shows an alert's full title and message, after its slider or dialog was accepted. */
final class AlertLauncher {
    private AlertLauncher() {
    }

    static void launch(Activity activity, String title, String message) {
        // A dialog can't attach to a finished activity, so a dead one shows nothing.
        if (ThreadUtils.isActivityDead(activity)) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
