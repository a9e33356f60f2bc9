/*
 * SHA-256 helpers: digest hashes raw bytes, and hash folds the digest of a string into a long.
 */
package app.async;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256 {

  public static byte[] digest(byte[] data) {
    try {
      return MessageDigest.getInstance("SHA-256").digest(data);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The first eight bytes of the SHA-256 of the UTF-8 text, read as a big-endian long.
   */
  public static long hash(String text) {
    byte[] digest = digest(text.getBytes(StandardCharsets.UTF_8));
    long result = 0;
    for (int i = 0; i < 8; i++) {
      // Big-endian: a digest starting 01 02 03 04 05 06 07 08 gives 0x0102030405060708, and a
      // first byte of 0x80 or more makes the long negative.
      result = (result << 8) | (digest[i] & 0xFF);
    }
    return result;
  }
}
