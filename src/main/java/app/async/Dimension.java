package app.async;

/**
 * The side of an image that ImageUrls.resize sets; param is its name in the image URL.
 */
public enum Dimension {
  HEIGHT("h");

  final String param;

  Dimension(String param) {
    this.param = param;
  }
}
