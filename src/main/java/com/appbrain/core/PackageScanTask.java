/*
 * Runnable with two jobs chosen by mode. Mode 0 passes an activity's saved state to
 * ActivityTracker.handleCreated. Any other mode rescans installed packages into fresh VectorData
 * for a ResultCallback. The fields target and data change meaning with the mode.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.async.Logger;
import app.async.PackageUtil;
import app.async.ResultCallback;

import java.util.List;

final class PackageScanTask implements Runnable {
	public final int mode;
	final Object target;
	final Object data;

	public PackageScanTask(ActivityTracker tracker, Activity activity, Bundle data) {
		this.mode = 0;
		this.target = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0:
			ActivityTracker.handleCreated((Bundle) this.data);
			break;
		default:
			List<PackageInfo> packages = PackageUtil
					.getInstalledPackages2();
			ResultCallback result = (ResultCallback) this.target;
			VectorData data = (VectorData) this.data;
			// Seeded with the previous data's last open time before the packages are counted.
			InstalledAppStats stats = new InstalledAppStats(
					data.getLastOpenTime());
			PackageManager pm = PackageUtil.getPackageManager2();
			int count = 0;
			boolean gaveUp = false;
			// Process each package.
			for (PackageInfo info : packages) {
				try {
					String installer = pm
							.getInstallerPackageName(info.packageName);
					stats.countPackage(info, installer);
				} catch (Throwable t) {
					// Failures are counted in total, not in a row: failures on the 2nd, 5th and
					// 9th packages end the scan at the 9th.
					count++;
					// Give up after three failures and report the previous data.
					if (count == 3) {
						Logger.warn("vectorfeed", t);
						gaveUp = true;
						break;
					}
				}
			}
			if (!gaveUp) {
				stats.computeFlags();
				data = new VectorData(stats
						.firstUserInstallTime, stats.matchingCount, stats.recentWeekCount, stats
						.recentMonthCount, stats.installFlags, (byte) 0);
			}
			// Receives the new data, or the previous data unchanged when the scan was abandoned.
			result.onResult(data);
			break;
		}
	}

	public PackageScanTask(VectorPrefStore store, ResultCallback callback, VectorData preferences) {
		this.mode = 1;
		this.target = callback;
		this.data = preferences;
	}
}
