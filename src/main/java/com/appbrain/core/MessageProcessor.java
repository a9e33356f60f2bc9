/*
 * complete() copies the request into a builder and lets the subclass add the figures from
 * RequestFactory.forList. It returns a new message and leaves the passed one unchanged.
 */
package com.appbrain.core;

import app.events.Payload;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Completes an outgoing request with the client's session figures before a client sends it.
 */
abstract class MessageProcessor {
  final GeneratedMessageLite complete(GeneratedMessageLite request, String action) {
    GeneratedMessageLite.Builder builder = request.toBuilder();
    // forList never reads its list argument, so passing null here is harmless.
    handleMessage(builder, RequestFactory.getInstance().forList(null));
    return builder.build();
  }

  abstract void handleMessage(GeneratedMessageLite.Builder message, Payload clientInfo);
}
