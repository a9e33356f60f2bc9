/*
 * Builds each offer request message without keeping state, so flush has nothing to do.
 */
package com.appbrain.core;

import java.util.List;

import app.events.OfferRequest;
import app.events.RequestInfo;
import app.request.RequestMessage;

/** The offerwall's request with the client's request info; it keeps nothing between requests. */
final class DefaultOfferCallbacks implements OfferCallbacks {
    DefaultOfferCallbacks(List items) {
    }

    @Override
    public final RequestMessage sign(OfferRequest request, String name) {
        // RequestInfo is created per call, so each request carries the info as of that moment.
        return new RequestUrlBuilder().start(RequestInfo.create(), name).setOffer(request).build();
    }

    @Override
    public final void flush() {
    }
}
