/*
 * Receives an asynchronous result, such as a FetchResult or a user-agent string.
 */
package app.async;

public interface ResultCallback {
  void onResult(Object result);
}
