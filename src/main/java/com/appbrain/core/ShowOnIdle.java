package com.appbrain.core;

import android.app.Activity;
import android.os.MessageQueue;
import app.events.AlertMessage;

/**
 * A {@link MessageQueue.IdleHandler} that passes the event to {@link AppAlertManager} once the
 * queue is idle, and then removes itself.
 */
final class ShowOnIdle implements MessageQueue.IdleHandler {
  /**
   * Idle handler that shows the event's alert once, the first time the queue goes idle.
   */
  final Activity activity;
  final EventHandler handler;
  final AlertMessage ev;

  ShowOnIdle(Activity activity, AlertMessage ev, EventHandler handler) {
    this.activity = activity;
    this.ev = ev;
    this.handler = handler;
  }

  @Override
  public boolean queueIdle() {
    AppAlertManager.showAlert(activity, ev, handler);
    // Returning false unregisters the handler, so the alert is shown only once.
    return false;
  }
}
