/*
 * Computes a value on the first get and reuses it, with double-checked locking on this object. A
 * null result is not kept, so the factory runs again on the next get, though isInitialized already
 * reports true.
 */
package app.async;

/**
 * Holds a single value that is constructed lazily.
 */
public final class LazyValue implements ValueSupplier {
  private final ValueSupplier factory;
  private volatile Object value;
  private volatile boolean initialized = false;

  public LazyValue(ValueSupplier factory) {
    this.factory = factory;
  }

  public final boolean isInitialized() {
    return initialized;
  }

  @Override
  public final Object get() {
    Object result = value;
    if (result == null) {
      synchronized (this) {
        result = value;
        if (result == null) {
          value = result = factory.get();
          initialized = true;
        }
      }
    }
    return result;
  }
}
