package com.appbrain.core;

import app.events.AlertMessage;

/**
 * A named handler that can check and handle events.
 */
public abstract class EventHandler {
  /**
   * Identifies the handler. ShowRunnable passes this name to AdShower.
   */
  final String name;

  protected EventHandler(String name) {
    this.name = name;
  }

  protected abstract boolean canHandle(AlertMessage ev);

  protected abstract void handle(AlertMessage ev, boolean accepted);
}
