/*
 * Gathers counters over installed packages. countPackage takes one package and its installer, and
 * computeFlags fills a bit mask from device checks. Only packages whose installer is in
 * storeInstallers raise the match and recent-install counters, but every package is hashed and
 * checked against KnownIdHashes. The week and month cut-offs are fixed when the object is
 * constructed.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.async.AppContext;
import app.async.Sha256;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the statistics of installed apps needed for calculating the vector.
 */
final class InstalledAppStats {

  // Use a set to be fast when checking for contains.
  private static final Set storeInstallers = new HashSet(Arrays.asList(
      "com.android.vending",
      "com.google.android.feedback"));
  /**
   * Cut-offs measured back from construction time: 30 days is 2,592,000,000 ms and 7 days is
   * 604,800,000 ms.
   */
  private final long monthAgoTime;
  private final long weekAgoTime;

  int matchingCount;
  int recentWeekCount;
  int recentMonthCount;
  private final List matchingPackages = new ArrayList();
  /**
   * Slot 0 counts packages with a known hash, and slot 1 holds the bit mask from computeFlags.
   */
  int[] installFlags = new int[2];
  /**
   * Seeded by the caller, then replaced by countPackage with earlier install times of matching
   * non-system packages.
   */
  long firstUserInstallTime;

  InstalledAppStats(long firstUserInstallTime) {
    this.firstUserInstallTime = firstUserInstallTime;

    monthAgoTime = System.currentTimeMillis() - 1000L * 3600 * 24 * 30;
    weekAgoTime = System.currentTimeMillis() - 1000L * 3600 * 24 * 7;
  }

  final void computeFlags() {
    Context context = AppContext.getContext();
    String prefsName = XorStrings.decode(XorStrings.seedA);
    // Bit flags, stored in the second slot.
    int flags = 0;
    if (context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll().size() > 0) {
      flags = 1;
    }
    if (ConnectivityCheck.isPresent(XorStrings.decode(XorStrings.cipherB))) {
      flags |= 2;
    }
    if (ConnectivityCheck.isPresent(XorStrings.decode(XorStrings.cipherC))) {
      flags |= 4;
    }
    // For example, non-empty preferences plus a true third check give 1 | 4 = 5.
    installFlags[1] = flags;
  }

  final void countPackage(PackageInfo packageInfo, String installerPackage) {
    if (storeInstallers.contains(installerPackage)) {
      matchingCount++;
      long firstInstallTime = packageInfo.firstInstallTime;
      matchingPackages.add(packageInfo);
      if (firstInstallTime > monthAgoTime) {
        recentMonthCount++;
      }
      if (firstInstallTime > weekAgoTime) {
        recentWeekCount++;
      }
      // Replaces the seed when this install is past the fixed threshold and is either earlier than
      // the seed, or the seed itself is at or below that threshold. System apps never replace it.
      if (firstInstallTime > 1199145600000L && (firstInstallTime < firstUserInstallTime
          || firstUserInstallTime <= 1199145600000L)) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo != null
            && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
          firstUserInstallTime = firstInstallTime;
        }
      }
    }
    // Runs for every package, whatever its installer.
    int packageHash = (int) Sha256.hash(packageInfo.packageName);
    // See what kind of app this is.
    if (KnownIdHashes.knownIds.contains(packageHash)) {
      installFlags[0]++;
    }
  }
}
