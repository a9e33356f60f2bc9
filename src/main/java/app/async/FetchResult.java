/*
 * Carries the fetched bytes; data is null after a failure or a 404.
 */
package app.async;

public final class FetchResult {
  private final byte[] data;

  public FetchResult(byte[] data, Throwable error) {
    this.data = data;
  }

  public final byte[] getData() {
    return this.data;
  }
}
