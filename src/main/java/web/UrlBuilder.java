/*
 * Appends every part to the caller's builder, which keeps the joined text, and returns that text.
 */
package web;

/**
 * Joins a base URL and parameter strings.
 */
public final class UrlBuilder {
  private UrlBuilder() {
  }

  public static String build(StringBuilder base, String... parts) {
    for (String part : parts) {
      base.append(part);
    }
    return base.toString();
  }
}
