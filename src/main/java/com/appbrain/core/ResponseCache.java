/*
 * Caches fetched ad candidate lists per ad type, id and segment, and merges concurrent requests
 * for the same key. fetch() answers at once from an unexpired entry; otherwise it queues the
 * callback and starts a FetchTask only for the first waiting caller. deliverResult later hands the
 * result to every queued callback and clears the queue.
 */
package com.appbrain.core;

import android.os.SystemClock;

import app.events.AdType;
import app.async.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseCache {
    private static ResponseCache instance = null;
    public static final int NO_FLAGS = 0;

    public static ResponseCache getInstance() {
        if (instance == null) {
            instance = new ResponseCache();
        }
        return instance;
    }

    // Hands the result to every callback waiting for this key.
    static void deliverResult(ResponseCache cache, CacheKey key, CandidateList result) {
        for (ResultCallback callback : (List<ResultCallback>) cache.pendingCallbacks.remove(key)) {
            callback.onResult(result);
        }
    }

    public final void fetch(AdType kind, Integer adId, String segment,
                            ResultCallback callback) {
        CacheKey key = new CacheKey(kind, adId, segment, (byte) 0);
        CacheEntry entry = (CacheEntry) entries.get(key);
        // An entry whose expiry equals the current time already counts as expired.
        boolean completed = entry != null && entry.expiresAt > SystemClock.elapsedRealtime();
        if (completed) {
            callback.onResult(entry.result);
            return;
        }
        // Checked before the list is created, so two fetches of one key made before a result
        // arrives start one FetchTask, and both callbacks receive the same result.
        boolean requestInFlight = pendingCallbacks.containsKey(key);
        List<ResultCallback> callbacks = (List<ResultCallback>) pendingCallbacks.get(key);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            pendingCallbacks.put(key, callbacks);
        }
        callbacks.add(callback);
        long now = SystemClock.elapsedRealtime();
        if (!requestInFlight) {
            new FetchTask(this, key, now).execute(new Void[0]);
        }
    }

    String lastKey;

    final Map entries = new HashMap();

    final Map pendingCallbacks = new HashMap();
}
