/*
 * Fetches the user agent after five seconds: the main handler runs the outer runnable, which hands
 * the inner one to the pool to compute the value and call back.
 */
package app.async;

final class DeferredCachedValue extends PreferenceTimestampedValue {

  @Override
  protected final void fetch(ResultCallback callback) {
    DispatchRunnable deliver = new DispatchRunnable(this, callback);
    DispatchRunnable schedule = new DispatchRunnable(this, deliver);
    ThreadUtils.mainHandler.postDelayed(schedule, 5000L);
  }

  DeferredCachedValue(String value, String preferenceKey) {
      super(value, preferenceKey);
  }
}
