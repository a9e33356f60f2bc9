/*
 * Package helper that joins two strings; a null becomes "null".
 */
package app.async;

final class StringUtils {

  static String concat(String first, String second) {
    return first + second;
  }
}
