/*
 * Positive-button listener that records a true outcome for its alert, then opens AlertLauncher
 * from the held activity with the alert's title and message.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.DialogInterface;

import app.events.AlertMessage;

final class AlertOkListener implements DialogInterface.OnClickListener {
    final AlertMessage alertDialog;

    final Activity activity;

    AlertOkListener(AlertMessage alertDialog, Activity activity) {
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The outcome is stored before the launch, so it is already recorded even if the launch
        // throws.
        AlertStateHelper.setOutcome(alertDialog, true);
        AlertLauncher.launch(activity, alertDialog.getTitle(), alertDialog.getMessage());
    }
}
