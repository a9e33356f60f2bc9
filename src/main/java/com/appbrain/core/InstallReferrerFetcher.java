package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

import app.async.Logger;
import app.async.FilePrefs;
import app.async.SharedPrefsManager;
import app.events.ReferrerStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Returns the Google install referrer, fetched with the install referrer API.
 */
public final class InstallReferrerFetcher {
	private static InstallReferrerFetcher instance;
	/**
	 * awaitReferrer waits on this latch; it opens only once.
	 */
	final CountDownLatch readyLatch = new CountDownLatch(1);
	/**
	 * Volatile because it is written by loadState and read by threads returning from
	 * awaitReferrer.
	 */
	volatile ReferrerInfo referrer;

	final List listeners = new ArrayList<>();
	int attempts;

	private InstallReferrerFetcher(Context context) {
		// State is loaded only once the preferences are ready, so fields keep their defaults until
		// then.
		SharedPrefsManager.getInstance().runWhenExternalReady(new DispatchTask(this, context));
	}

	/**
	 * Returns a singleton instance of the installReferrerFetcher.
	 */
	public static synchronized InstallReferrerFetcher getInstance(Context ctx) {
		if (instance == null) {
			instance = new InstallReferrerFetcher(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Restores the stored attempt count and the stored referrer, if any.
	 */
	static void loadState(InstallReferrerFetcher fetcher) {
		FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
		fetcher.attempts = prefs.getInt("install_referrer_attempts", 0);
		String storedReferrer = prefs.getString("install_referrer", null);
		if (storedReferrer != null) {
			// Both timestamps default to 0 when absent.
			fetcher.referrer = new ReferrerInfo(storedReferrer, prefs.getInt("referrer_click_timestamp", 0),
					prefs.getInt("install_begin_timestamp", 0));
		}
	}

	/**
	 * Counts an attempt and connects to the install referrer service.
	 */
	static void startConnection(InstallReferrerFetcher fetcher, Context context) {
		// The attempt is counted and saved before connecting, so a connection that throws still
		// counts.
		fetcher.attempts++;
		SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
		editor.putInt("install_referrer_attempts", fetcher.attempts);
		SharedPrefsManager.applyEdits(editor);
		try {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
			client.startConnection(new ReferrerStateListener(fetcher, context, client, elapsedRealtime));
			return;
		} catch (Throwable e) {
			// Only a missing install referrer library is reported as a setup problem; other errors
			// are logged and the attempt ends.
			if (!(e instanceof NoClassDefFoundError) && !(e instanceof ClassNotFoundException)) {
				Logger.warn("conn installref", e);
				return;
			}
			EventReporter.getInstance().report(
					EventReporter.createEvent(ReferrerStatus.REFERRER_DEP_NOT_PRESENT), false);
			Log.println(Log.ERROR, "AppBrain",
					"Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
			return;
		}
	}

	/**
	 * Waits for the referrer to be fetched or the timeout to be reached and 
	 * returns the referrer if available. 
	 */
	final ReferrerInfo awaitReferrer(int timeout, TimeUnit unit) {
		// An interrupt ends the wait early; whatever referrer is present is returned, possibly
		// null.
		try {
			this.readyLatch.await(timeout, unit);
		} catch (InterruptedException e) {
			// Ignore.
		}
		return this.referrer;
	}
}
