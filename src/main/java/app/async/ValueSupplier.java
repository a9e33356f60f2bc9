/*
 * Single-method source of a value that Supplier and PeriodicValue build on.
 */
package app.async;

public interface ValueSupplier {

    Object get();
}
