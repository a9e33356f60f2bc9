/*
 * Builds diagnostic records, queues them through a pool task, and sends them in one packet when a
 * flushed packet arrives. pending and flushScheduled are shared between the main thread and pool
 * threads, and are only touched under the reporter's lock; the network send itself runs outside
 * that lock. scheduleFlush and flushPending form one cycle: arming sets the flag, and the armed
 * task clears it before anything else.
 */
package com.appbrain.core;

import app.async.BackgroundTask;
import app.async.Logger;
import app.async.ThreadUtils;
import app.events.EventPacket;
import app.events.EventPacketBuilder;
import app.events.EventRecord;
import app.events.EventRecordBuilder;
import app.events.ReferrerStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the SDK's own diagnostic records to the API server. Records are queued in memory and
 * sent together once the flush delay of the first one has passed.
 */
public final class EventReporter {
    private static final EventReporter instance = new EventReporter();
    /** Sends still allowed per record type (the record's flags); an absent type has no limit. */
    final Map<Integer, Integer> counts = new HashMap<>();
    private final List<EventRecord> pending = new ArrayList<>();
    private boolean flushScheduled;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return instance;
    }

    /** A record of the given diagnostic type, stamped now. */
    static EventRecordBuilder createEvent(ReferrerStatus status) {
        return EventRecord.newBuilder().setFlags(status.getNumber())
                .setTimestampMillis(System.currentTimeMillis());
    }

    /** Queues the record; sent within 10 s, or at once when immediate. */
    final void report(EventRecordBuilder event, boolean immediate) {
        dispatch((EventRecord) event.build(), immediate ? 0L : 10000L);
    }

    /** Reports an app event: its key as the name and its payload as the source. */
    static void report(EventRecordBuilder base, String key, String payload) {
        // A null base starts a blank record, with no type flags set.
        EventRecordBuilder event = base == null ? EventRecord.newBuilder() : base;
        instance.report(event.setName(key).setSource(payload).setTimestampMillis(System.currentTimeMillis()), false);
    }

    /** Reports a sampled impression: the id, and the sampling exponent as the code. */
    final void logSample(String id, int exponent) {
        // Sampled records carry no type flags; the exponent goes in the code field.
        dispatch((EventRecord) EventRecord.newBuilder().setName(id).setCode(exponent)
                .setTimestampMillis(System.currentTimeMillis()).build(), 10000L);
    }

    /** Queues the record on the pool, to be sent no later than delay ms from now. */
    final void dispatch(EventRecord record, long delay) {
        // The core BackgroundTask is named in full because the imported BackgroundTask is another
        // class.
        BackgroundTask.runOnPool(new com.appbrain.core.BackgroundTask(this, record, delay));
    }

    static EventPacketBuilder createBatch() {
        return EventPacket.newBuilder();
    }

    /**
     * Queues the packet's records; a flushed packet sends all queued records, which stay queued
     * when the server can't be reached.
     */
    static void send(EventPacket packet) {
        EventReporter reporter = instance;
        List<EventRecord> batch;
        synchronized (reporter) {
            for (int i = 0; i < packet.getRecordCount(); i++) {
                reporter.pending.add(packet.getRecord(i));
            }
            // An unflushed packet, or a flushed one with nothing queued, only adds to the queue.
            if (!packet.getFlushed() || reporter.pending.isEmpty()) {
                return;
            }
            // The queue is copied and cleared while locked, so records reported during the send
            // collect for the next batch.
            batch = new ArrayList<>(reporter.pending);
            reporter.pending.clear();
        }
        EventPacketBuilder all = createBatch();
        for (EventRecord record : batch) {
            all.add(record);
        }
        try {
            UpdateService.getInstance().sendLog((EventPacket) all.build());
        } catch (Exception e) {
            Logger.debug("send log", e);
            synchronized (reporter) {
                // The batch goes back at the front, keeping order: if batch [a, b] fails while c
                // arrived, pending becomes [a, b, c].
                reporter.pending.addAll(0, batch);
            }
        }
    }

    /** Arms one flush after delay ms, unless one is armed already. */
    final synchronized void scheduleFlush(long delay) {
        if (!flushScheduled) {
            flushScheduled = true;
            // SdkTask is posted to the main thread delay ms from now.
            ThreadUtils.runOnUiThreadDelayed(new SdkTask(this), delay);
        }
    }

    /** The armed flush: sends what is queued, off the main thread. */
    final void flushPending() {
        synchronized (this) {
            // Cleared first, so a report arriving from now on can arm a new flush even when this
            // one finds the queue empty.
            flushScheduled = false;
            if (pending.isEmpty()) {
                return;
            }
        }
        // The send is queued on the pool, which keeps network work off the main thread this task
        // was posted to.
        BackgroundTask.runOnPool(new ReloadTask(this));
    }
}
