package com.appbrain.core;

import app.events.Payload;
import app.events.RequestInfo;
import app.events.RequestInfoBuilder;
import app.request.RequestMessage;
import app.request.RequestMessageBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Base class for request builders.
 */
public abstract class RequestBuilderBase {
  /**
   * Null when built with the no-argument constructor. getItems() hides that from callers.
   */
  private final List items;
  private final RequestFactory requestFactory;

  /**
   * Creates a RequestBuilder with the default factory and no items.
   */
  public RequestBuilderBase() {
    this.items = null;
    requestFactory = RequestFactory.getInstance();
  }

  /**
   * Creates a RequestBuilder with the given items.
   */
  public RequestBuilderBase(List items) {
    this.items = items;
    requestFactory = RequestFactory.getInstance();
  }

  /**
   * Fills the given RequestInfo.
   */
  public abstract void fill(RequestInfoBuilder requestInfo, Payload payload);

  /**
   * Creates a request builder from this builder, based on the given request.
   */
  public final RequestMessageBuilder build(RequestMessage adRequest, String ct) {
    // Same path as buildWithFallback; only the payload source differs. The items passed may be
    // null.
    return buildRequest(adRequest, ct, requestFactory.forList(items));
  }

  /**
   * Creates a request builder from this builder, based on the given request, using the
   * factory's fallback payload.
   */
  public final RequestMessageBuilder buildWithFallback(RequestMessage adRequest, String ct) {
    return buildRequest(adRequest, ct, requestFactory.forFallback(items));
  }

  /**
   * Gets the items, never null.
   */
  public final List getItems() {
    return items == null ? Collections.emptyList() : items;
  }

  /**
   * ct becomes the request name. Of the RequestInfo, only the client info is copied into the
   * request.
   */
  private RequestMessageBuilder buildRequest(
      RequestMessage adRequest, String andTaskId, Payload payload) {
    RequestInfoBuilder ri = (RequestInfoBuilder) adRequest.getRequestInfo().toBuilder();
    // fill runs before the client info is read, so client info set by a subclass is picked up.
    fill(ri, payload); // Allow overridden builders to fill the request info.
    RequestMessageBuilder request = RequestMessage.newBuilder();
    request.setRequestInfo(RequestInfo.newBuilder().setClientInfo(ri.getClientInfo()).build());
    request.setName(andTaskId);
    return request;
  }
}
