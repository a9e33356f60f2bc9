/*
 * Returns the Play Store app's version code when its store activity resolves, otherwise -1.
 */
package app.async;

final class PlayStoreStatusProvider implements ValueSupplier {
  @Override
  public final Object get() {
    return PackageUtil.getPlayStoreActivity(0L) != null ? VersionUtil.getVersionCode("com.android.vending") : -1;
  }
}
