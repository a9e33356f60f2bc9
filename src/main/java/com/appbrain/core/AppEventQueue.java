package com.appbrain.core;

import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

import app.async.Logger;
import app.async.SharedPrefsManager;
import app.events.Event;
import app.events.EventBuilder;
import app.events.EventKind;
import app.events.Wrapper;

/**
 * The app event queue is used to save events that should be recorded to the
 * server.
 */
public class AppEventQueue {
	public static AppEventQueue getInstance() {
		return EventQueueHolder.instance;
	}

	/**
	 * Create a new event with the label and kind given. It can then be sent with
	 * {@link #addEvent(EventBuilder)}.
	 */
	static EventBuilder newEvent(String label, EventKind kind, String payload, String target) {
		EventBuilder eventBuilder = Event.newBuilder();
		eventBuilder.setLabel(label);
		eventBuilder.setKind(kind);
		// Elapsed realtime ignores wall-clock changes; the timestamp records absolute time.
		eventBuilder.setElapsedRealtime(SystemClock.elapsedRealtime());
		eventBuilder.setTimestamp(System.currentTimeMillis());
		eventBuilder.setPayload(payload);
		eventBuilder.setTarget(target);
		return eventBuilder;
	}

	final EventStats stats = new EventStats();
	/**
	 * A synchronized list, so adds from any thread do not interleave with the snapshot and
	 * removals in flushPending.
	 */
	private final List pending = Collections
			.synchronizedList(new PersistentEventList("SendAppEvents",
					Event.parser()));

	AppEventQueue(byte unused){

	}

	private AppEventQueue() {
	}


	/**
	 * Creates an event and adds it to the pending events.
	 *
	 * @param isFinal If true and the kind is FINAL_CHECK, the event is marked
	 *                as final.
	 */
	final void enqueue(String label, EventKind kind, String payload,String target, boolean isFinal) {
		EventBuilder eb = newEvent(label, kind, payload,target);
		// isFinal has no effect for any other kind.
		if (kind == EventKind.FINAL_CHECK && isFinal) {
			eb.markFinal();
		}
		Event build = eb.build();
		this.pending.add(build);
	}

	/**
	 * Enqueue an event for the given event builder.
	 */
	final void addEvent(EventBuilder eventBuilder) {
		Event build = eventBuilder.build();
		this.pending.add(build);
	}

	public final void postTask(Runnable runnable) {
		SharedPrefsManager.getInstance().runWhenInitialized(
				new DispatchTask(this, runnable));
	}

	final void recordStats(String target, String payload, String counter) {
		this.stats.record(target, payload, counter);

		// Schedule an immediate wakeup.
		JobSchedulerHelper.scheduleWakeup(0L); 
	}

	/**
	 * Try to send the pending events immediately to the server. Stops flushing
	 * if a request fails. Returns true on success, if all requests succeeded.
	 *
	 */
	static boolean flushPending(AppEventQueue appEventQueue) {
		// Locking the queue runs concurrent flushes one at a time. Adds are not blocked, since
		// they lock only the list.
		synchronized (appEventQueue) {
			List pendingList = appEventQueue.pending;
			// Works on a snapshot, so events added during the flush wait for the next one.
			Event[] pendingArr = (Event[]) pendingList.toArray(new Event[0]);
			for (Event q : pendingArr) {
				Wrapper response;
				try {
					// The first exception stops the flush and returns false; unsent events stay
					// queued.
					response = UpdateService.getInstance().sendEvent(q);
				} catch (Exception e) {
					return false;
				}
				// A null response keeps this event queued but does not stop the flush.
				if (response == null) {
					Logger.warnIllegalState("Empty response saving SendAppEvent");
				} else {
					appEventQueue.pending.remove(q);
				}
			}
			// true means no request threw, even if some events stayed queued.
			return true;
		}
	}
}
