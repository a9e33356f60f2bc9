/*
 * A dialog button listener that records a false outcome for its alert message through
 * AlertStateHelper, whichever button was pressed.
 */
package com.appbrain.core;

import android.content.DialogInterface;

import app.events.AlertMessage;

final class DismissListener implements DialogInterface.OnClickListener {
    final AlertMessage target;
DismissListener(AlertMessage info) {
    target = info;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
    AlertStateHelper.setOutcome(target, false);
}

}
