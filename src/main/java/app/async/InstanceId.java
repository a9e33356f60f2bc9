package app.async;

/**
 * Provides access to the instance id.
 */
public final class InstanceId {
  /**
   * Returns the instance ID. This is a random id that is generated the first
   * time it is used and then kept in the preferences.
   */
  public static String getInstanceId() {
    return (String) instanceIdCache.get();
  }

  /**
   * Caches the first id for the process. The supplier persists a newly generated one.
   */
  private static final LazyValue instanceIdCache = new LazyValue(new InstanceIdSupplier());
}
