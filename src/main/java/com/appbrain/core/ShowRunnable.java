package com.appbrain.core;

import android.app.Activity;
import events.Event;

/**
 * A {@link Runnable} that shows the given dialog for an event through {@link AdShower}.
 */
final class ShowRunnable implements Runnable {
  /**
   * Hands the dialog to AdShower with only the handler's name, not the handler itself.
   */
  final Activity activity;
  final EventHandler handler;
  final Event ev;
  final WebDialog dialog;

  ShowRunnable(Activity activity, Event ev, EventHandler handler, WebDialog dialog) {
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
