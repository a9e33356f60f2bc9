/*
 * Holds two app-wide values built once in static initializers: a user-agent string kept under a
 * preference key, and the Play Store version code, which is re-read at most every four hours.
 */
package app.async;

import java.util.concurrent.TimeUnit;

public final class AppCaches {

  private static final PreferenceTimestampedValue userAgentCache;
  static {
    String agent = System.getProperty("http.agent");
    StringBuilder builder = new StringBuilder();
    // If the http.agent property is unset, StringBuilder appends the text null, which gives "null
    // (deferred init)".
    String defaultUA = builder.append(agent).append(" ").append("(deferred init)").toString();
    userAgentCache = new DeferredCachedValue(defaultUA, "cached_user_agent");
  }
  
  private static final Supplier playStoreCache;
  static {
    long time = TimeUnit.HOURS.toMillis(4L);
    PlayStoreStatusProvider supplier = new PlayStoreStatusProvider();
    playStoreCache = new PeriodicValue(time, supplier);
  }

  public static Supplier getUserAgentCache() {
    return userAgentCache;
  }
  
  /**
   * Refreshes the play store status first when it is older than its period, or not read yet.
   */
  public static Supplier getPlayStoreCache() {
    ((PeriodicValue) playStoreCache).updateIfStale();
    return playStoreCache;
  }
}
