/*
 * Runnable that does one of two background jobs, chosen by which constructor built it. Mode 0
 * sends one event record to the server, limited by a per-flag quota in the reporter's counts map,
 * and then schedules the next queue flush. Mode 1 turns impression JSON into an OfferResponse and
 * publishes it to the bridge, waking threads that wait on the OfferResponse class monitor.
 */
package com.appbrain.core;

import app.async.PackageUtil;
import app.events.EventPacket;
import app.events.EventPacketBuilder;
import app.events.EventRecord;
import app.events.ImpressionData;

final class BackgroundTask implements Runnable {
  final Object owner;
  final Object data;
  final long delay;
  public final int mode;

  /**
   * Mode 0: owner is the reporter whose counts map and scheduleFlush are used, data is the record,
   * and delay is the flush delay.
   */
  public BackgroundTask(EventReporter eventDispatcher, EventRecord eventRecord, long reloadTime) {
    mode = 0;
    owner = eventDispatcher;
    data = eventRecord;
    this.delay = reloadTime;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        if (((EventRecord) data).hasFlags()) {
          Integer count = (Integer) ((EventReporter) owner).counts.get(((EventRecord) data).getFlags());
          // If not found, send to server.
          if (count != null) {
            // A flag with no entry in counts has no quota. With an entry, a count of 0 or less
            // drops the record and skips the flush; a count of 2, for example, is stored as 1 and
            // the record is sent.
            if (count.intValue() <= 0) {
              return;
            }
            ((EventReporter) owner).counts
                .put(((EventRecord) data).getFlags(), count.intValue() - 1);
          }
        }
        final EventRecord assembledEventRecord = (EventRecord) data;
        final EventPacketBuilder eventBatch = EventReporter.createBatch();
        eventBatch.add(assembledEventRecord);
        final EventPacket packet = (EventPacket) eventBatch.build();
        EventReporter.send(packet);
        // Periodically flush the event queue.
        ((EventReporter) owner).scheduleFlush(delay);
        break;
      }
      default: {
        ImpressionData id = ImpressionBridge.decodeImpressionData((String) data);
        OfferResponse tmpOffers = new OfferResponse();
        if (id == null) {
          ((ImpressionBridge) owner).impression.setTag("error");
          tmpOffers.showable = false;
        } else {
          ((ImpressionBridge) owner).impression.setTag(id.getState());
          for (int i = 0; i < id.count(); i++) {
            String packageName = id.getPackageName(i);
            // Installed packages only raise level, and the rest become offers, so offerIds and
            // items stay at matching positions.
            if (PackageUtil.isPackageInstalled(packageName)) {
              tmpOffers.level++;
            } else {
              tmpOffers.offerIds.add(packageName);
              tmpOffers.items.add(id.getLabel(i));
            }
          }
        }
        // Assigning under the class lock and calling notifyAll lets threads waiting on that
        // monitor see the new offers.
        synchronized (OfferResponse.class) {
          ((ImpressionBridge) owner).offers = tmpOffers;
          OfferResponse.class.notifyAll();
        }
        break;
      }
    }
  }

  public BackgroundTask(ImpressionBridge impressionBridge, String json, long timeoutMs) {
    mode = 1;
    owner = impressionBridge;
    data = json;
    this.delay = timeoutMs;
  }
}
