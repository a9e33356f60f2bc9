/*
 * Detects when the user comes back after every tracked activity was gone, and offers a
 * USER_COMEBACK interstitial at that point. Lifecycle calls are queued as tasks. When a destroy
 * empties the activity set, the current time is stored under usrcmbtr_timestamp in the SDK prefs.
 * The next start reads the elapsed time, clears the key and hands the gap to a UserComebackFilter.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.events.InterstitialEventType;
import app.async.FilePrefs;
import app.async.SharedPrefsManager;
import app.async.TaskQueue;

import java.util.HashSet;
import java.util.Set;

final class ActivityTracker {
	private final TaskQueue queue = new TaskQueue();
	/**
	 * Activities seen as started and not yet destroyed; only an emptied set lets a timestamp be
	 * written.
	 */
	final Set activities = new HashSet();

	static void onStarted(ActivityTracker tracker, Activity activity,
			boolean ownActivity) {
		int marker = SettingsHolder.MARKER;
		FilePrefs prefs = SharedPrefsManager.getInstance()
				.getSdkPrefs();
		// Stays 0 when no timestamp is stored; a timestamp 8000 ms old gives 8000, which the
		// filter compares against its 5000 ms floor.
		long timeFromWakeup = 0;
		long lastTime = prefs.getLong("usrcmbtr_timestamp", 0);
		if (lastTime != 0) {
			timeFromWakeup = System.currentTimeMillis() - lastTime;
		}
		tracker.activities.add(activity);
		// Cleared here so a later start with no new all-destroyed gap reads 0.
		clearTimestamp();
		// The comeback trigger is skipped for activities InterstitialStarter.isOwnActivity
		// accepts, as passed in by onStarted(Activity).
		if (!ownActivity) {
			TriggerRegistry.instance.tryShow(activity,
					InterstitialEventType.USER_COMEBACK, new UserComebackFilter(tracker, timeFromWakeup));
		}
	}

	static void clearTimestamp() {
		int marker = SettingsHolder.MARKER;
		FilePrefs prefs = SharedPrefsManager.getInstance()
				.getSdkPrefs();
		long t = prefs.getLong("usrcmbtr_timestamp", 0);
		if (t != 0) {
			SharedPreferences.Editor e = prefs.edit();
			e.remove("usrcmbtr_timestamp");
			SharedPrefsManager.applyEdits(e);
		}
	}

	static void handleCreated(Bundle saved) {
		// A null bundle means the activity was not restored from saved state, so any stored gap is
		// discarded.
		if (saved == null) {
			clearTimestamp();
		}
	}

	/**
	 * Writes only when this removal empties the set and no timestamp is stored yet, so the
	 * earliest gap start is kept.
	 */
	static void handleDestroyed(ActivityTracker tracker, Activity activity) {
		tracker.activities.remove(activity);
		if (tracker.activities.isEmpty()) {
			int marker = SettingsHolder.MARKER;
			FilePrefs prefs = SharedPrefsManager.getInstance()
					.getSdkPrefs();
			// Remember when the last tracked activity went away.
			if (prefs.getLong("usrcmbtr_timestamp", 0) == 0) {
				SharedPreferences.Editor e = prefs.edit();
				e.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
				SharedPrefsManager.applyEdits(e);
			}
		}
	}

	final void onStarted(Activity activity) {
		// Checked on the calling thread before queuing; the result travels with the task.
		boolean ownActivity = InterstitialStarter.isOwnActivity(activity);
		queue.execute(new ResumeTask(this, activity, ownActivity));
	}

	final void onCreated(Activity activity, Bundle saved) {
		queue.execute(new PackageScanTask(this, activity, saved));
	}

	final void onStopped(Activity activity) {
		queue.execute(new DispatchTask(this, activity));
	}
}
