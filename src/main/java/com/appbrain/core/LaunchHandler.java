/*
 * Remembers the last started activity. onLaunched offers an ACTIVITY_STARTED interstitial only if
 * that same activity is still the latest started and is not dead, using a filter that accepts
 * every event.
 */
package com.appbrain.core;

import android.app.Activity;

import app.async.ThreadUtils;
import app.events.InterstitialEventType;

/**
 * Fires the ACTIVITY_STARTED interstitial events: a freshly created activity (LaunchTask) is
 * offered one once it has started.
 */
final class LaunchHandler {
	private Activity started;

	final void onActivityStarted(Activity activity) {
		started = activity;
	}

	/** Runs on the main thread for an activity created without saved state. */
	final void onLaunched(Activity activity) {
		// This is a reference comparison: if another activity has started since, or none has
		// started yet, nothing is shown.
		if (started == activity && !ThreadUtils.isActivityDead(activity)) {
			TriggerRegistry.instance.tryShow(activity, InterstitialEventType.ACTIVITY_STARTED, event -> true);
		}
	}
}
