/*
 * start wraps the request info in a fresh RequestMessage and passes it to the inherited build with
 * the name. build finishes that builder. fill is the hook that puts the client payload into the
 * request info.
 */
package com.appbrain.core;

import app.events.Payload;
import app.events.RequestInfo;
import app.events.RequestInfoBuilder;
import app.request.RequestMessage;
import app.request.RequestMessageBuilder;

/**
 * Builds the request a page URL carries: the request named by its caller, its request info filled
 * with the client's session figures.
 */
final class RequestUrlBuilder extends RequestBuilderBase {
    final RequestMessage build(RequestInfo info, String name) {
        return start(info, name).build();
    }

    /** The request, for its caller to add its own message to. */
    final RequestMessageBuilder start(RequestInfo info, String name) {
        // Overload resolution picks the inherited build taking a RequestMessage, not this class's
        // build taking RequestInfo, so there is no recursion.
        return build(RequestMessage.newBuilder().setRequestInfo(info).build(), name);
    }

    @Override
    public void fill(RequestInfoBuilder requestInfo, Payload payload) {
        requestInfo.setClientInfo(payload);
    }
}
