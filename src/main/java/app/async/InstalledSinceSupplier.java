/*
 * Each get delegates to AppProperties.readInstalledSince, which reads or first records the install
 * time.
 */
package app.async;

/**
 * Supplies the "installed-since" value.
 */
final class InstalledSinceSupplier implements ValueSupplier {
  InstalledSinceSupplier(AppProperties appProperties) {
    super();
  }

  @Override
  public final Object get() {
    return AppProperties.readInstalledSince();
  }
}
