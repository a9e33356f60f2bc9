/*
 * Collects application and device facts once, in the constructor, and serves them through getters
 * on a single instance. The facts are manifest metadata, target SDK, installer package, UI
 * language, ANDROID_ID, telephony country and SIM operator, version code, total memory and the
 * required OpenGL ES version. init3 must run before get, which throws IllegalStateException
 * otherwise. A lookup that fails falls back to a default (null metadata, empty strings, -1 or 0)
 * instead of aborting construction. The install time is the one lazy value: the first
 * getInstalledSince reads it from the SDK preferences, storing the current time there if none is
 * recorded.
 */
package app.async;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class AppProperties {

  private final Bundle metaData;

  private volatile String packageName;

  private final String installerPackage;

  private final CountryInfo countryInfo;

  private final String language;
  private final int versionCode;

  private final String androidId;

  private final int memoryClassMb;

  private final int glEsVersion;
 
  /**
   * Stays -1 when the application info lookup in the constructor fails.
   */
  private int targetSdkVersion = -1;

  /**
   * Reads the installed-since time (in seconds) from the preferences and
   * stores the current time if it has not been set yet.
   */
  static int readInstalledSince() {
    // getIntProperty yields 0 both for a missing key and for a read error, so either case counts
    // as not yet recorded and the current time is stored.
    int installedSince = getIntProperty("installed-since");
    if (installedSince == 0) {
      // Milliseconds become whole seconds before the int cast, e.g. 123456789 ms gives 123456.
      installedSince = (int) (System.currentTimeMillis() / 1000);
      FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
      Editor editor = prefs.edit();
      // PrefsEditor stores this int as a long, which getIntProperty reads back with getLong, so
      // the value round-trips.
      editor.putInt("installed-since", installedSince);
      SharedPrefsManager.applyEdits(editor);
    }
    return installedSince;
  }
  /**
   * Wraps InstalledSinceSupplier in a LazyValue, so the preferences are consulted on the first
   * getInstalledSince and the non-null result is reused afterwards.
   */
  final ValueSupplier installedSinceSupplier;

  private AppProperties() {
    Context context = AppContext.getContext();
    packageName = context.getPackageName();
    Bundle meta;
    try {
      // packageName should not be null here
      ApplicationInfo appInfo = PackageUtil.getPackageManager2().getApplicationInfo(packageName,
          PackageManager.GET_META_DATA);
      // On failure this keeps its initial -1 and metaData becomes null, which makes every getMeta
      // method return its default.
      targetSdkVersion = appInfo.targetSdkVersion;
      meta = appInfo.metaData;
    } catch (Exception e) {
      Logger.warn("initManifestData", e);
      meta = null;
    }
    metaData = meta;
    String installer;
    DeviceCompat deviceCompat = DeviceCompat.getInstance();
    deviceCompat.isInstantApp(context);
    VersionUtil.stripPrefix(packageName);
    language = context.getResources().getConfiguration().locale.getLanguage();
    String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    // Settings.Secure can return null; an empty string is kept instead, so getAndroidId never
    // returns null.
    androidId = id == null ? "" : id;
    try {
      // packageName should not be null here
      installer = PackageUtil.getPackageManager2().getInstallerPackageName(packageName);
      // A null installer name and a failing lookup both leave installerPackage as an empty string.
      if (installer == null) {
        installer = "";
      }
    } catch (Exception e) {
      installer = "";
    }
    installerPackage = installer;
    if (metaData != null) {
      metaData.getString("flavor");
    }
    String simOperator = "";
    String networkCountry = "";
    String simCountry = "";
    // The outer catch covers a missing telephony service or a failing network query; it resets
    // networkCountry, and both SIM values stay empty because the inner block was not reached.
    try {
      TelephonyManager manager =
          (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
      networkCountry = manager.getNetworkCountryIso();
      if (networkCountry == null) {
        networkCountry = "";
      }
      // SIM values are read separately so that a failure keeps the network country.
      try {
        simCountry = manager.getSimCountryIso();
        if (simCountry == null) {
          simCountry = "";
        }
        // If getSimOperator throws, simCountry keeps the value already read and simOperator stays
        // empty.
        simOperator = manager.getSimOperator();
        if (simOperator == null) {
          simOperator = "";
        }
      } catch (Exception e) {
      }
    } catch (Exception e) {
      networkCountry = "";
    }
    countryInfo = new CountryInfo(networkCountry, simCountry, simOperator);
    versionCode = VersionUtil.getVersionCode(packageName);
    ActivityManager am =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    int memClassMb = 0;
    if (am != null) {
      try {
        android.app.ActivityManager.MemoryInfo memInfo =
            new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // totalMem is the device's total memory in bytes, turned into whole megabytes: 3221225472
        // bytes gives 3072. Any error leaves 0.
        memClassMb = (int) (memInfo.totalMem / 1024 / 1024);
      } catch (Throwable ex) {
      }
    }
    memoryClassMb = memClassMb;
    // reqGlEsVersion packs the major version in the upper 16 bits and the minor in the lower 16,
    // e.g. 0x30002 for 3.2; 0 when there is no ActivityManager.
    glEsVersion =
        am != null ? am.getDeviceConfigurationInfo().reqGlEsVersion : 0;
    installedSinceSupplier = new LazyValue(new InstalledSinceSupplier(this));
    SharedPrefsManager.getInstance().runWhenExternalReady(new DeferredTask(this));
  }

  /**
   * Creates the single instance of this class.
   */
  static void init3() {
    // Each call replaces the instance with a freshly built one, repeating every lookup.
    instance = new AppProperties();
  }

  /**
   * Returns the single instance of this class. {@link #init3} must be called
   * before this method is to be used.
   */
  public static AppProperties get() {
    // Reads the volatile field once so the null check and the return see the same object.
    AppProperties properties = instance;
    if (properties == null) {
      throw new IllegalStateException("AppProperties.get() called before init()");
    }
    return properties;
  }
  private static volatile AppProperties instance;

  private static int getIntProperty(String key) {
    FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
    int n;
    try {
      // Values are kept as longs; the cast keeps only the low 32 bits.
      n = (int) prefs.getLong(key, 0);
    } catch (Exception e) {
      n = 0;
    }
    return n;
  }

  public final String getMetaString(String key) {
    if (metaData == null) {
      return null;
    }
    return metaData.getString(key);
  }

  public final boolean getMetaBoolean(String key) {
    if (metaData == null) {
      return false;
    }
    Object value = metaData.get(key);
    // Three encodings are accepted: a Boolean as is, an Integer only when it is 1, a String when
    // it is "1" or, ignoring case, "true". Any other type or a missing key gives false.
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    if (value instanceof Integer) {
      return (int) (Integer) value == 1;
    }
    if (value instanceof String) {
      return "1".equals(value) || Boolean.parseBoolean((String) value);
    }
    return false;
  }

  public final Integer getMetaInt(String key) {
    if (metaData == null) {
      return null;
    }
    Object value = metaData.get(key);
    if (value instanceof Integer) {
      return (Integer) value;
    }
    if (value instanceof String) {
      // A String that is not a decimal integer makes parseInt throw NumberFormatException to the
      // caller.
      return Integer.parseInt((String) value);
    }
    return null;
  }

  public final String getPackageName() {
    return packageName;
  }

  public final int getInstalledSince() {
    // The supplier returns the Integer from readInstalledSince, so the cast unboxes it.
    return (Integer) installedSinceSupplier.get();
  }

  public final int getMetaColor(String key) {
    if (metaData == null) {
      return Color.TRANSPARENT;
    }
    Object value = metaData.get(key);
    if (value instanceof Integer) {
      return (Integer) value;
    }
    if (value instanceof String) {
      // Strings go through Color.parseColor, e.g. "#FF0000" gives opaque red; an unparseable
      // string throws IllegalArgumentException.
      return Color.parseColor((String) value);
    }
    return Color.TRANSPARENT;
  }

  public final String getInstallerPackage() {
    return installerPackage;
  }

  public final int getVersionCode() {
    return versionCode;
  }

  public final int getTargetSdkVersion() {
    return targetSdkVersion;
  }

  public final String getAndroidId() {
    return androidId;
  }

  public final String getLanguage() {
    return language;
  }

  public final String getNetworkCountry() {
    return countryInfo.networkCountry;
  }

  public final String getSimCountry() {
    return countryInfo.simCountry;
  }

  public final String getSimOperator() {
    return countryInfo.simOperator;
  }

  public final int getMemoryClassMb() {
    return memoryClassMb;
  }

  public final boolean isPlayStoreInstaller() {
    // True only for an exact match of that installer package name; an unknown installer is stored
    // as empty and gives false.
    return "com.android.vending".equals(installerPackage);
  }

  public final int getGlEsVersion() {
    return glEsVersion;
  }
}
