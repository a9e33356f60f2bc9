package com.appbrain.core;

import api.InterstitialAdListener;
import app.async.ThreadUtils;

/**
 * Holds a listener that can be notified through a posted task.
 */
final class TaskHolder {
  volatile InterstitialAdListener listener;

  TaskHolder(byte b) {}

  static void notifyListener(TaskHolder holder) {
    // The volatile field is read once so the null check and the posted task use the same listener.
    InterstitialAdListener current = holder.listener;
    if (current != null) {
      ThreadUtils.runOnUiThread(new ListenerTask(holder, current));
    }
  }
}
