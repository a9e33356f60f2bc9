/*
 * Builds resized image URLs by appending a size parameter.
 */
package app.async;

public final class ImageUrls {

  /**
   * Asks the image server for the image scaled to size pixels along the dimension, e.g.
   * "/img/a.png" with 50 and HEIGHT gives "/img/a.png?h=50".
   */
  public static String resize(String url, int size, Dimension dimension) {
    // When a query is already present, "&" is used instead: "/a.png?x=1" becomes
    // "/a.png?x=1&h=50".
    return url + (url.indexOf('?') < 0 ? "?" : "&") + dimension.param + "=" + size;
  }
}
