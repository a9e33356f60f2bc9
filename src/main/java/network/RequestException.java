/*
 * A checked wrapper that keeps the underlying failure as its cause.
 */
package network;

/**
 * A request to one of the SDK's servers failed on every host.
 */
public final class RequestException extends Exception {
  public RequestException(Throwable cause) {
    super(cause);
  }
}
