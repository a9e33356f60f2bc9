package com.appbrain.core;

import android.app.Activity;
import app.events.AlertMessage;

/**
 * A {@link Runnable} that shows the given dialog for an event through {@link AdShower}.
 */
final class ShowRunnable implements Runnable {
  /**
   * Hands the dialog to AdShower with only the handler's name, not the handler itself.
   */
  final Activity activity;
  final EventHandler handler;
  final AlertMessage ev;
  final AppAlertDialog dialog;

  ShowRunnable(Activity activity, AlertMessage ev, EventHandler handler, AppAlertDialog dialog) {
    this.activity = activity;
    this.ev = ev;
    this.handler = handler;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    AdShower.show(activity, ev, handler.name, dialog);
  }
}
