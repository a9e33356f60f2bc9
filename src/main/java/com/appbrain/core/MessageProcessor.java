package com.appbrain.core;

import app.events.Payload;
import proto.AbstractBuilder;
import proto.AbstractMessage;

/**
 * Completes an outgoing request with the client's session figures before a client sends it.
 */
abstract class MessageProcessor {
  final AbstractMessage complete(AbstractMessage request, String action) {
    AbstractBuilder builder = request.toBuilder();
    handleMessage(builder, RequestFactory.getInstance().forList(null));
    return builder.build();
  }

  abstract void handleMessage(AbstractBuilder message, Payload clientInfo);
}
