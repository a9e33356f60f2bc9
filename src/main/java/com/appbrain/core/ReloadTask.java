package com.appbrain.core;

import app.events.EventPacket;
import app.events.EventPacketBuilder;

/**
 * Task to flush the event queue.
 */
final class ReloadTask implements Runnable {
  final EventReporter owner;

  ReloadTask(EventReporter eventDispatcher) {
    this.owner = eventDispatcher;
  }

  @Override
  public final void run() {
    // Flush the event queue.
    EventPacketBuilder eventBatch = EventReporter.createBatch();
    eventBatch.setFlushed(true);
    EventPacket packet = (EventPacket) eventBatch.build();
    EventReporter.send(packet);
    // Periodically flush the event queue.
    long reloadDelay = 10 * 1000L;
    // Schedules the next flush 10 seconds after each run.
    owner.scheduleFlush(reloadDelay);
  }
}
