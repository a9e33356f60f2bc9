/*
 * Immutable pair of a status code and body bytes; the array is stored and returned as given, not
 * copied.
 */
package app.async;

/**
 * Status code and body of an HTTP response.
 */
public final class ResponseData {
  private final int code;
  private final byte[] data;

  public ResponseData(int code, byte[] data) {
    this.code = code;
    this.data = data;
  }

  public final int getCode() {
    return code;
  }

  public final byte[] getData() {
    return data;
  }
}
