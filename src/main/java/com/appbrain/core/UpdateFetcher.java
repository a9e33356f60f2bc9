/*
 * Overrides handleMessage to put the given client payload into an outgoing request builder,
 * choosing the setter by the builder's runtime type.
 */
package com.appbrain.core;

import app.events.BatchBuilder;
import app.events.EventBuilder;
import app.events.EventPacketBuilder;
import app.events.Payload;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds the client's session figures to the requests sent to the API server that carry them.
 */
final class UpdateFetcher extends MessageProcessor {
  UpdateFetcher(UpdateService service) {
  }

  @Override
  final void handleMessage(GeneratedMessageLite.Builder message, Payload clientInfo) {
    // Event and EventPacket builders take the payload as client info, and Batch builders take it
    // as payload. Any other builder passes through untouched.
    if (message instanceof EventBuilder) {
      ((EventBuilder) message).setClientInfo(clientInfo);
    } else if (message instanceof EventPacketBuilder) {
      ((EventPacketBuilder) message).setClientInfo(clientInfo);
    } else if (message instanceof BatchBuilder) {
      ((BatchBuilder) message).setPayload(clientInfo);
    }
  }
}
