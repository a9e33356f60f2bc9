package com.appbrain.core;

import app.async.ThreadUtils;

/**
 * Holds a listener that can be notified through a posted task.
 */
final class TaskHolder {
  volatile LoadListener listener;

  TaskHolder(byte b) {}

  static void notifyListener(TaskHolder holder) {
    // The volatile field is read once so the null check and the posted task use the same listener.
    LoadListener current = holder.listener;
    if (current != null) {
      ThreadUtils.runOnUiThread(new ListenerTask(holder, current));
    }
  }
}
