/*
 * Handles the install referrer connection's callbacks for one fetcher. On an OK setup it reads the
 * referrer details, stores the referrer and both timestamps in the SDK preferences, and publishes
 * a ReferrerInfo to the fetcher. On every outcome, including disconnects, it ends the connection
 * and posts a DispatchTask that reruns the fetcher's logic.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.async.Logger;
import app.async.SharedPrefsManager;

final class ReferrerStateListener implements InstallReferrerStateListener {
   private final InstallReferrerFetcher fetcher;
   private final Context context;
   private final InstallReferrerClient client;

   ReferrerStateListener(InstallReferrerFetcher fetcher, Context context, InstallReferrerClient referrerClient, long startRealtime){
      this.fetcher = fetcher;
      this.context = context;
      this.client = referrerClient;
   }

	/**
	 * A referrer that came back is stored with its timestamps; either way the connection ends and
	 * the attempt logic runs again, which notifies the listeners or tries once more.
	 */
	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
		if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
			try {
				ReferrerDetails details = client.getInstallReferrer();
				SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
				editor.putString("install_referrer", details.getInstallReferrer());
				// The timestamps are cast from long seconds to int because they are stored as int
				// preferences, which loadState reads back with getInt.
				editor.putInt("referrer_click_timestamp", (int) details.getReferrerClickTimestampSeconds());
				editor.putInt("install_begin_timestamp", (int) details.getInstallBeginTimestampSeconds());
				SharedPrefsManager.applyEdits(editor);
				// The preferences are written before the in-memory referrer is set.
				fetcher.referrer = new ReferrerInfo(details.getInstallReferrer(),
						(int) details.getReferrerClickTimestampSeconds(),
						(int) details.getInstallBeginTimestampSeconds());
			} catch (Exception e) {
				Logger.warn("get installref", e);
			}
		}
		// Non-OK response codes skip the read but still close the connection and reschedule.
		finish();
	}

	@Override
	public void onInstallReferrerServiceDisconnected() {
		finish();
	}

	private void finish() {
		try {
			// A RuntimeException from endConnection is ignored so that the DispatchTask below is
			// still posted.
			client.endConnection();
		} catch (RuntimeException e) {
		}
		SharedPrefsManager.getInstance().runWhenExternalReady(new DispatchTask(fetcher, context));
	}
}
