/*
 * Closing helper that accepts null and swallows IOException, for cleanup paths that must not
 * throw.
 */
package app.async;

import java.io.Closeable;
import java.io.IOException;

final class IoUtils {

  /**
   * Closes the stream if there is one, ignoring a failure to close.
   */
  static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
    }
  }
}
