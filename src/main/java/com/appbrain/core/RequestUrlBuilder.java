package com.appbrain.core;

import app.events.Payload;
import app.events.PayloadBuilder;
import app.events.RequestInfo;
import app.events.RequestInfoBuilder;
import app.request.RequestMessage;

/** Builds the request a page URL carries, with the client's session figures. */
final class RequestUrlBuilder {
    final RequestMessage build(RequestInfo info, String name) {
        return (RequestMessage) start(info, name).build();
    }

    static app.request.RequestMessageBuilder start(RequestInfo info, String name) {
        PayloadBuilder clientInfo = (PayloadBuilder) Payload.getDefaultInstance().toBuilder();
        Settings2.getInstance().sessionTracker.writeStats(clientInfo);
        RequestInfoBuilder filled = (RequestInfoBuilder) info.toBuilder();
        filled.setClientInfo((Payload) clientInfo.build());
        return RequestMessage.newBuilder().setName(name).setRequestInfo(filled.build());
    }
}
