package com.appbrain.core;

import app.events.RequestInfo;
import app.events.RequestInfoBuilder;
import app.proto.mediation.ConfigRequestBuilder;
import app.proto.mediation.EventBatchBuilder;
import app.events.Payload;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Attaches the caller's client info to outgoing config and stats requests; other message types
 * pass through unchanged. The client argument is not kept.
 */
final class MessageHandler extends MessageProcessor {
    MessageHandler(MediationClient client) {
    }

    @Override 
    public final void handleMessage(GeneratedMessageLite.Builder message, Payload clientInfo) {
        // Each request gets its own new RequestInfo builder.
        if (message instanceof ConfigRequestBuilder) {
            RequestInfoBuilder info = RequestInfo.newBuilder();
            info.setClientInfo(clientInfo);
            ((ConfigRequestBuilder) message).setRequestInfo(info);
        } else if (message instanceof EventBatchBuilder) {
            RequestInfoBuilder info = RequestInfo.newBuilder();
            info.setClientInfo(clientInfo);
            ((EventBatchBuilder) message).setRequestInfo(info);
        }
    }
}
