/*
 * Dialog button listener that records a false outcome for the alert it was built with, whichever
 * dialog or button index reports the click.
 */
package com.appbrain.core;

import android.content.DialogInterface;

import app.events.AlertMessage;

final class AlertCancelListener implements DialogInterface.OnClickListener {
    final AlertMessage alertDialog;

    AlertCancelListener(AlertMessage alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertStateHelper.setOutcome(alertDialog, false);
    }
}
