/*
 * Pairs a built event proto with its store key, so sent keys can be removed.
 */
package app.mediation;

import app.proto.mediation.MediationEvent;

final class PendingEvent {
    final String key;
    final MediationEvent proto;

    PendingEvent(MediationEvent proto, String key) {
        this.proto = proto;
        this.key = key;
    }
}
