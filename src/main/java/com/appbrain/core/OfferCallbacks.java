/*
 * A two-step contract: sign builds the RequestMessage, and flush follows once that request has
 * been placed in the URL.
 */
package com.appbrain.core;

import app.events.OfferRequest;
import app.request.RequestMessage;

/** Turns the offerwall's request into the request its URL carries. */
interface OfferCallbacks {
    RequestMessage sign(OfferRequest request, String name);

    /** Called once the request is in the URL. */
    void flush();
}
