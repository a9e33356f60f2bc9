package com.appbrain.core;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Listener passed to InstallReferrerClient.startConnection, given the fetcher, client and the
 * connection start time.
 */
final class ReferrerStateListener implements InstallReferrerStateListener {

   ReferrerStateListener(InstallReferrerFetcher fetcher, Context context, InstallReferrerClient referrerClient, long startRealtime){}

	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
	}

	@Override
	public void onInstallReferrerServiceDisconnected() {
	}
}
