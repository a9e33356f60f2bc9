package com.appbrain.core;

import messages.ConfigRequestBuilder;
import messages.RequestInfo;
import messages.RequestInfoBuilder;
import messages.StatsRequestBuilder;
import model.ClientInfo;
import wire.MessageBuilder;

/**
 * Attaches the caller's client info to outgoing config and stats requests; other message types
 * pass through unchanged. The cache argument is not kept.
 */
final class MessageHandler extends MessageProcessor {
    MessageHandler(ConfigCache cache) {
    }

    @Override 
    public final void handleMessage(MessageBuilder message, ClientInfo clientInfo) {
        // Each request gets its own new RequestInfo builder.
        if (message instanceof ConfigRequestBuilder) {
            RequestInfoBuilder info = RequestInfo.newBuilder();
            info.setClientInfo(clientInfo);
            ((ConfigRequestBuilder) message).setRequestInfo(info);
        } else if (message instanceof StatsRequestBuilder) {
            RequestInfoBuilder info = RequestInfo.newBuilder();
            info.setClientInfo(clientInfo);
            ((StatsRequestBuilder) message).setRequestInfo(info);
        }
    }
}
