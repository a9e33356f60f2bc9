package com.appbrain.core;

import events.EventBatch;
import events.EventPacket;

/**
 * Task to flush the event queue.
 */
final class ReloadTask implements Runnable {
  final EventDispatcher owner;

  ReloadTask(EventDispatcher eventDispatcher) {
    this.owner = eventDispatcher;
  }

  @Override
  public final void run() {
    // Flush the event queue.
    EventBatch eventBatch = EventDispatcher.createBatch();
    eventBatch.setFlushed(true);
    EventPacket packet = (EventPacket) eventBatch.build();
    EventDispatcher.send(packet);
    // Periodically flush the event queue.
    long reloadDelay = 10 * 1000L;
    // Schedules the next flush 10 seconds after each run.
    owner.scheduleFlush(reloadDelay);
  }
}
