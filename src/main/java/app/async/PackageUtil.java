/*
 * Looks up package information through the platform PackageManager, with two caches. The activity
 * that handles the store details link is kept in an AtomicReference with its lookup time, and the
 * installed package list is kept for 60 seconds under the class lock. Lookups that find no package
 * return null, and other failures go to the optional static listener.
 */
package app.async;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for querying application packages.
 */
public final class PackageUtil {
  private static AtomicReference<PlayStoreCacheEntry> cachedPlayStore =
      new AtomicReference<PlayStoreCacheEntry>();
  private static List installedPackages;

  private PackageUtil() {
  }

  /**
   * Returns the name of a Play Store activity.
   *
   * @param maxCacheAgeMs Maximal cache age in ms. If the activity is cached for less than this
   *     many milliseconds, the cached value is returned. Otherwise, a new value is looked up.
   */
  public static String getPlayStoreActivity(long maxCacheAgeMs) {
    PlayStoreCacheEntry entry = cachedPlayStore.get();
    // A maxCacheAgeMs of 0 or less always forces a fresh lookup. Example: an entry stamped at
    // 10000 with maxCacheAgeMs 5000 is reused at 14000 (10000 > 9000) but refreshed at 16000.
    if (entry != null && maxCacheAgeMs > 0
        && entry.timestamp > SystemClock.elapsedRealtime() - maxCacheAgeMs) {
      return entry.activity;
    }

    entry = new PlayStoreCacheEntry();
    entry.timestamp = SystemClock.elapsedRealtime();
    Uri uri = Uri.parse("market://details?id=com.google.android.gm");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    Context context = AppContext.getContext();
    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> packages;
    packages = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    // Takes the first resolved activity from the com.android.vending package; if none matches,
    // activity stays null and that null is cached too.
    for (ResolveInfo info : packages) {
      String pname = info.activityInfo == null ? null : info.activityInfo.packageName;
      if ("com.android.vending".equals(pname)) {
        pname = info.activityInfo.name;
        entry.activity = pname;
        break;
      }
    }
    cachedPlayStore.set(entry);
    return entry.activity;
  }

  /**
   * Retrieves the list of installed packages.
   *
   * This method will cache the result for one minute.
   */
  public static List getInstalledPackages2() {
    long now = SystemClock.elapsedRealtime();
    synchronized (PackageUtil.class) {
      // Refreshes when nothing is cached or the cache is over 60000 ms old; a failed query keeps
      // the earlier list and time, so the next call tries again.
      if (installedPackages == null || installedTime < now - 60000) {
        try {
          installedPackages = AppContext.getContext().getPackageManager()
              .getInstalledPackages(0);
          if (listener != null && installedPackages != null) {
            installedPackages.size();
          }
          installedTime = now;
        } catch (Throwable t) {
          t.printStackTrace();
          if (listener != null) {
            listener.onError(t);
          }
        }
      }
    }
    // Returns the cached list itself, shared between callers, or an empty list while no query has
    // succeeded.
    return installedPackages == null ? Collections.emptyList() : installedPackages;
  }

  public static boolean isPackageInstalled(String packageName) {
    return getPackageInfo2(packageName) != null;
  }

  public static PackageManager getPackageManager2() {
    return AppContext.getContext().getPackageManager();
  }

  public static Long getFirstInstallTime(String packageName) {
    PackageInfo packageInfo = getPackageInfo2(packageName);
    if (packageInfo == null) {
      return null;
    }
    return packageInfo.firstInstallTime;
  }

  public static void launchApp(String packageName) {
    Context context = AppContext.contextFor(null);
    Intent intent = null;
    try {
      PackageManager packageManager = AppContext.getContext().getPackageManager();
      intent = packageManager.getLaunchIntentForPackage(packageName);
    } catch (Exception e2) {
    }
    if (intent != null) {
      try {
        // The new-task flag lets startActivity work from a context that is not an Activity. A
        // package with no launch intent, or any failure, is ignored silently.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (Exception e) {
      }
    }
  }

  private static PackageInfo getPackageInfo2(String packageName) {
    try {
      return AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Ignore exception
    } catch (Throwable t) {
      // Only unexpected errors reach the listener; a missing package just yields null.
      if (listener != null) {
        listener.onError(t);
      }
    }
    return null;
  }

  private static long installedTime;
  /**
   * Optional and may be null; every use checks it first.
   */
  public static ErrorListener listener;
}
