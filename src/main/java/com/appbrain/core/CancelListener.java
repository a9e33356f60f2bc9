package com.appbrain.core;

import android.content.DialogInterface;

/**
 * Listener for closing the dialog.
 */
final class CancelListener implements DialogInterface.OnCancelListener {
  final AppAlertDialog dialog;

  CancelListener(AppAlertDialog webDialog) {
    dialog = webDialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // Cancelling the dialog is routed to AppAlertDialog.handleCancel.
    AppAlertDialog.handleCancel(dialog);
  }
}
