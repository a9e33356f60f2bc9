/*
 * Gives subclasses one send path. sendRequest lets the subclass complete the message, serialises
 * the result and posts the bytes. The post goes through a HostRetryClient built once from the
 * constructor's RequestBuilder.
 */
package server;

import java.io.IOException;

import app.async.HostRetryClient;
import app.async.RequestBuilder;
import network.RequestException;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of the SDK's server clients: completes a request message, posts it to the action on the
 * hosts of the given url and hands back the reply bytes (null when the server has no content).
 */
public abstract class ServerClient {
  private final HostRetryClient client;

  protected ServerClient(RequestBuilder urls) {
    client = new HostRetryClient(urls);
  }

  /**
   * Completes an outgoing request with what this client adds (its client info); what it returns
   * is what sendRequest posts.
   */
  protected abstract GeneratedMessageLite completeRequest(GeneratedMessageLite request, String action);

  protected final byte[] sendRequest(GeneratedMessageLite request, String action)
      throws RequestException {
    try {
      // Any IOException from the post surfaces as RequestException with the original as its cause,
      // including an error status the client rejects.
      return client.post(action, completeRequest(request, action).toByteArray());
    } catch (IOException e) {
      throw new RequestException(e);
    }
  }
}
