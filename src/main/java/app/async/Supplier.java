/*
 * Narrows ValueSupplier and redeclares get, with the same return type.
 */
package app.async;

public interface Supplier extends ValueSupplier {

    @Override
    Object get();
}
