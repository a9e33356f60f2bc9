/*
 * Runnable whose mode picks one of three jobs. Mode 0 runs ActivityTracker's start handling. Mode
 * 1 shows an alert slider on an activity, and any other mode handles SDK initialisation. Each
 * constructor fills target, data and flag with a different meaning.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.Context;

import app.events.AlertMessage;
import app.async.ThreadUtils;

final class ResumeTask implements Runnable {
	public final int mode;
	final Object target;
	final Object data;
	final boolean flag;

	public ResumeTask(ActivityTracker tracker, Activity activity, boolean ownActivity) {
		this.mode = 0;
		this.data = tracker;
		this.target = activity;
		this.flag = ownActivity;
	}

	public ResumeTask(Activity activity, AlertMessage content,
			boolean animate) {
		this.mode = 1;
		this.target = activity;
		this.data = content;
		this.flag = animate;
	}

	public ResumeTask(SdkController sdk, boolean appOpenedAlert, Context context) {
		this.mode = 2;
		this.data = sdk;
		this.flag = appOpenedAlert;
		this.target = context;
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0:
			ActivityTracker.onStarted((ActivityTracker) this.data, (Activity) this.target, this.flag);
			break;
		case 1:
			// The alert is skipped when the activity is already finishing.
			if (!((Activity) this.target).isFinishing()) {
				AlertSliderManager.show((Activity) this.target, (AlertMessage) this.data,
						this.flag);
			}
			break;
		default:
			boolean appOpenedAlert = this.flag;
			// Init is counted and reported only when the flag is set; the connectivity check below
			// runs either way.
			if (appOpenedAlert) {
				int marker = SettingsHolder.MARKER;
				SdkController sdk = (SdkController) this.data;
				AppSettings.countInit();
				SdkController.handleInitCalled(sdk);
			}
			ConnectivityCheck.check(ThreadUtils.getActivity((Context) this.target));
			break;
		}
	}
}
