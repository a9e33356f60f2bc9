/*
 * A Runnable that, from whatever thread runs it, posts handler.onLaunched(activity) to the UI
 * thread, where LaunchHandler checks whether the activity is still current.
 */
package com.appbrain.core;

import android.app.Activity;

import app.async.ThreadUtils;

/**
 * Hands a freshly created activity to the LaunchHandler on the main thread, once the SDK's
 * preferences are ready (kind 0).
 */
final class LaunchTask implements Runnable {
	final LaunchHandler handler;
	final Activity activity;
	final int kind;

	LaunchTask(LaunchHandler handler, Activity activity, int kind) {
		this.handler = handler;
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void run() {
		ThreadUtils.runOnUiThread(() -> handler.onLaunched(activity));
	}
}
