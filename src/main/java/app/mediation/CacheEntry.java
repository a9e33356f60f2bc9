/*
 * Pairs a mediation config with its absolute expiry in epoch milliseconds, as MediationCache
 * checks with isFresh.
 */
package app.mediation;

import app.proto.mediation.MediationConfig;

final class CacheEntry {
    final MediationConfig data;
    final long expiresAt;

    CacheEntry(MediationConfig mediationConfig, long j) {
        this.data = mediationConfig;
        this.expiresAt = j;
    }
}
