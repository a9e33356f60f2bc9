package com.appbrain.core;

import android.content.DialogInterface;

import app.events.AlertRecord;

final class DismissListener implements DialogInterface.OnClickListener {
    final AlertRecord target;
DismissListener(AlertRecord info) {
    target = info;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
    // Every button of the dialog passes false for this record.
    AlertHelper.setDismissed(target, false);
}

}
