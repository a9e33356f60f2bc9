/*
 * A background task that does one of two jobs, fixed by its constructor. State 0 sends an
 * AppRequest built from a CacheKey, caches the answer in the ResponseCache and delivers it. State
 * 1 flushes the AppEventQueue, schedules the next wakeup and then runs a callback. The source and
 * input fields hold different types in each state, and both methods cast them according to state.
 */
package com.appbrain.core;

import android.text.TextUtils;

import app.async.BackgroundTask;
import app.events.AppRequest;
import app.events.AppRequestBuilder;
import app.events.AppResponse;

/**
 * A background task that either fetches ads or flushes the pending app events.
 */
final class FetchTask extends BackgroundTask {
	public final int state;

	final Object source;
	final Object input;
	final long timeoutMs;

	public FetchTask(AppEventQueue queue, long timeoutMs, Runnable onFinished) {
		this.state = 1;
		this.source = queue;
		this.timeoutMs = timeoutMs;
		this.input = onFinished;
	}

	public FetchTask(ResponseCache cache, CacheKey key, long timeoutMs) {
		this.state = 0;
		this.source = cache;
		this.input = key;
		this.timeoutMs = timeoutMs;
	}

	@Override
	protected final Object doInBackground() {
		switch (state) {
		case 0:
			CacheKey key = (CacheKey) input;
			AppRequestBuilder nextRequest = AppRequest.newBuilder();
			// Only the fields the key actually has are set. A null kind or slot, or an empty name,
			// is left out of the request.
			if (key.kind != null) {
				nextRequest.setKind(key.kind);
			}
			if (key.slot != null) {
				nextRequest.setSlot(key.slot);
			}
			if (!TextUtils.isEmpty(key.name)) {
				nextRequest.setName(key.name);
			}
			AppResponse response = null;
			try {
				// Any exception from sending leaves the response null. onPostExecute then caches a
				// null list, which CacheEntry keeps for 2 minutes instead of 7.
				response = UpdateService.getInstance().sendRequest(nextRequest.build());
			} catch (Exception e) {
			}
			return response;

		 default:
			return AppEventQueue.flushPending((AppEventQueue) this.source);
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		switch (this.state) {
			case 0:
				CandidateList candidateList;
				AppResponse response = (AppResponse) result;
				if (response == null) {
					candidateList = null;
				} else {
					candidateList = new CandidateList((ResponseCache) this.source, response, (byte) 0);
				}
				// Store the result in the memory cache, but don't cache
				// responses with payload.
				if ((candidateList == null) || (!candidateList.hasPayload())) {
					((ResponseCache) this.source).entries.put((CacheKey) this.input, new CacheEntry(candidateList, (byte) 0));
				}
				// The result is delivered even when it was not cached, as with a payload-bearing
				// list, and also when it is null.
				ResponseCache.deliverResult((ResponseCache) this.source, (CacheKey) this.input, candidateList);
				return;
			default:
				Boolean eventResult = (Boolean) result;
				long timeoutMs = this.timeoutMs;
				// A failed flush with a negative or overly long timeout falls back to 450000 ms.
				// For example, -1 or 600000 becomes 450000, while 60000 is kept; a successful
				// flush passes its timeout through unchanged.
				if (!eventResult.booleanValue() && (timeoutMs < 0L || timeoutMs > 450000L)) {
					timeoutMs = 450000L; // Use default backoff of 7.5 minutes.
				}
				JobSchedulerHelper.scheduleWakeup(timeoutMs);
				((Runnable) this.input).run();
				return;
		}
	}
}
