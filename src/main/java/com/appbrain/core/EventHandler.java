package com.appbrain.core;

import events.Event;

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

  protected abstract boolean canHandle(Event ev);

  protected abstract void handle(Event ev, boolean rewarded);
}
