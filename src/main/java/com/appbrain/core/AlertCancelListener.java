package com.appbrain.core;

import android.content.DialogInterface;

import app.events.AlertData;

final class AlertCancelListener implements DialogInterface.OnClickListener {
    final AlertData alertDialog;

    AlertCancelListener(AlertData alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any tap on this button records the alert as declined, and nothing is launched.
        AlertStateHelper.setOutcome(alertDialog, false);
    }
}
