package com.appbrain.core;

import android.os.SystemClock;

/**
 * Describes a cache entry.
 */
final class CacheEntry {
	final CandidateList result;
	final long expiresAt;
	CacheEntry(CandidateList candidateList, byte b) {
		this.result = candidateList;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// Negative results are cached for 2 minutes, others for 7 minutes.
		long cacheTimeMillis = candidateList == null ? 120000L : 420000L;
		// Expiry uses elapsed realtime, so clock changes do not affect it. Example: a result
		// created at 1000 ms expires at 421000 ms.
		this.expiresAt = elapsedRealtime + cacheTimeMillis;
	}
}
