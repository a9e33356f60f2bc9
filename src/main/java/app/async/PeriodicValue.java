/*
 * Holds a value that is computed again from a supplier at most once per interval. updateIfStale
 * does the refresh and get only reads; both lock the instance.
 */
package app.async;

import android.os.SystemClock;

final class PeriodicValue implements Supplier {
    private final long intervalMillis;
    private final ValueSupplier supplier;
    /**
     * MIN_VALUE makes the first updateIfStale call load a value; get returns null until then.
     */
    private long lastUpdated = Long.MIN_VALUE;
    private Object value;


    public PeriodicValue(long intervalMillis, ValueSupplier valueSupplier) {
        this.intervalMillis = intervalMillis;
        this.supplier = valueSupplier;
    }

    public final synchronized void updateIfStale() {
        long current = SystemClock.elapsedRealtime();
        // For example, with interval 60000 and the last update at 1000, a call at 50000 does
        // nothing and a call at 62000 refreshes.
        if (this.lastUpdated < current - this.intervalMillis) {
            this.lastUpdated = current;
            this.value = this.supplier.get();
        }
    }

    @Override
    public final synchronized Object get() {
        Object result;
        result = this.value;
        return result;
    }
}
