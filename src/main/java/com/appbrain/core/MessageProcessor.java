package com.appbrain.core;

import app.events.Payload;
import app.events.PayloadBuilder;
import proto.AbstractBuilder;
import proto.AbstractMessage;

/**
 * Completes an outgoing request with the client's session figures before a client sends it.
 */
abstract class MessageProcessor {
  final AbstractMessage parse(AbstractMessage request, String action) {
    PayloadBuilder clientInfo = (PayloadBuilder) Payload.getDefaultInstance().toBuilder();
    Settings2.getInstance().sessionTracker.writeStats(clientInfo);
    AbstractBuilder builder = request.toBuilder();
    handleMessage(builder, (Payload) clientInfo.build());
    return builder.build();
  }

  abstract void handleMessage(AbstractBuilder message, Payload clientInfo);
}
