/*
 * Queues each click as a CLICK event on the shared AppEventQueue, and now() always returns -1.
 */
package com.appbrain.core;

import app.events.EventKind;

/**
 * The clicks of the app event queue: a click is queued as a CLICK event, and now() gives the
 * delay of the wakeup after a successful flush (-1: none until something new is queued).
 */
final class EventStats {
	/**
	 * newEvent receives its arguments in the order counter, kind, payload, target, which is not
	 * the order record takes them.
	 */
	final void record(String target, String payload, String counter) {
		AppEventQueue.getInstance().addEvent(AppEventQueue.newEvent(counter, EventKind.CLICK, payload, target));
	}

	final long now() {
		return -1L;
	}
}
