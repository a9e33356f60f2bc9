package com.appbrain.core;

import android.util.SparseArray;

import api.InterstitialAdListener;
import app.async.ThreadUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registry that hands out int ids for listeners so that events can later be
 * dispatched by id.
 */
public class CallbackRegistry {
	public static final int NO_ID = 0;
	static final SparseArray<CallbackEntry> pendingCallbacks = new SparseArray<>();
	private static final AtomicInteger nextId = new AtomicInteger();

	/**
	 * Registers a listener with the static registry.
	 * 
	 * @param wrappedListener
	 *            The listener
	 * @return The ID, or -1 if the listener is null.
	 */
	public static int register(InterstitialAdListener wrappedListener) {
		if (wrappedListener == null) {
			return -1;
		}
		// -1 is reserved for "no listener", so it is never handed out.
		int id = -1;
		// The counter starts at 0, so the first id is 1; the loop repeats only if the counter
		// overflows around to -1.
		while (id == -1) {
			id = nextId.incrementAndGet();
		}
		// The id is returned to the caller while the registration itself is handed to
		// ThreadUtils.post as an EventTask.
		ThreadUtils.runOnUiThread(new EventTask(id, wrappedListener));
		return id;
	}

	/**
	 * Posts an event for the given id. An id of -1 is ignored.
	 * 
	 * @param id
	 *            The id to query the registry.
	 * @param kind
	 *            The event to dispatch.
	 */
	public static void dispatch(int id, EventKind kind) {
		if (id == -1) {
			return;
		}
		ThreadUtils.runOnUiThread(new EventTask(kind, id));
	}

}
