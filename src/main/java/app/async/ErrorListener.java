package app.async;

/**
 * Told about failures that the code recovers from.
 */
public interface ErrorListener {
  void onError(Throwable t);
}
