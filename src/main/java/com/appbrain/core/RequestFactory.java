/*
 * An eager singleton. forList builds a Payload from the default instance filled with the session
 * tracker's stats, while forFallback returns the default Payload itself. Neither method reads its
 * list argument.
 */
package com.appbrain.core;

import java.util.List;

import app.events.Payload;
import app.events.PayloadBuilder;

/** The client info a built request carries: the session figures, or none as the fallback. */
final class RequestFactory {
    private static final RequestFactory instance = new RequestFactory();

    static RequestFactory getInstance() {
        return instance;
    }

    /** The client's session figures; the builder's items add nothing to them. */
    final Payload forList(List items) {
        PayloadBuilder clientInfo = (PayloadBuilder) Payload.getDefaultInstance().toBuilder();
        // writeStats fills the builder in place, and the cast on the line above relies on
        // toBuilder returning a PayloadBuilder.
        SdkController.getInstance().sessionTracker.writeStats(clientInfo);
        return (Payload) clientInfo.build();
    }

    final Payload forFallback(List items) {
        return Payload.getDefaultInstance();
    }
}
