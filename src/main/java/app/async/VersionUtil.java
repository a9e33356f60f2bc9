package app.async;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class VersionUtil {
  /**
   * Get the package version code, if available.
   *
   * @param packageName Application package name
   * @return The version code of the given package, or -1 if not available.
   * For the Play Store package, the version code is negated if its signature
   * does not match the expected hash.
   */
  public static int getVersionCode(String packageName) {
    PackageInfo packageInfo = null;
    try {
      int flags = 0;
      boolean checkSignature = packageName.equals(
          "com.android.vending");
      if (checkSignature) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          flags |= PackageManager.GET_SIGNING_CERTIFICATES;
        } else {
          flags |= PackageManager.GET_SIGNATURES;
        }
      }
      packageInfo = PackageUtil.getPackageManager2().getPackageInfo(packageName, flags);
      // Only com.android.vending is checked. A certificate whose SHA-256, as unpadded URL-safe
      // Base64, equals TRUE_SIGNATURE_HASH marks it genuine.
      if (checkSignature) {
        boolean realAndroidVending = false;
        Signature[] sigs;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          sigs = packageInfo.signatures;
        } else {
          // With a single signer the certificate history is searched, so earlier certificates in
          // that history can also match.
          if (packageInfo.signingInfo.hasMultipleSigners()) {
            sigs = packageInfo.signingInfo.getApkContentsSigners();
          } else {
            sigs = packageInfo.signingInfo.getSigningCertificateHistory();
          }
        }
        for (Signature sig : sigs) {
          if (TRUE_SIGNATURE_HASH.equals(
              Base64.encodeToString(Sha256.digest(sig.toByteArray()), Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP))) {
            realAndroidVending = true;
            break;
          }
        }
        int versionCode = packageInfo.versionCode;
        // A mismatch negates the code, e.g. 12345 becomes -12345.
        if (!realAndroidVending) {
          versionCode = -versionCode;
        }
        return versionCode;
      }
    } catch (Throwable t) {
      t.printStackTrace();
      packageInfo = null;
    }
    // Any failure, including an unknown package, gives -1.
    return packageInfo == null ? -1 : packageInfo.versionCode;
  }

  /**
   * Tries to strip one of the known prefixes from a packageName.
   *
   * @param prefixed The original name
   * @return The name with the prefix stripped, or null if it has none of the prefixes
   */
  public static String stripPrefix(String prefixed) {
    // The first matching prefix, in list order, is removed.
    for (String pref : (List<String>) knownPrefixes) {
      if (prefixed.startsWith(pref)) {
        return prefixed.substring(pref.length());
      }
    }
    return null;
  }

  private static final String TRUE_SIGNATURE_HASH = "zen2II1nK1Sx2swLcCn16w";

  private static final List knownPrefixes = Collections.unmodifiableList(Arrays
      .asList("com.appspot.swisscodemonkeys.", "com.apptornado.",
          "com.appbrain.", "com.swiss_codemonkeys."));
}
