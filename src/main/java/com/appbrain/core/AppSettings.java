/*
 * Reads typed settings from the int prefs store, where each value is kept as a string, and stores
 * settings batches from the server. applySettings writes a batch into the ext and int stores and
 * stamps the apply time in the SDK prefs. A verified batch also stamps the remote-settings time.
 * It then schedules a ping on the UI thread and tells each listener which stores changed. Counters
 * for init, pings, impressions, clicks and installs live in the SDK prefs.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import api.SettingsCallback;
import app.events.SettingsBatch;
import app.events.Item;
import app.async.FilePrefs;
import app.async.SharedPrefsManager;
import app.async.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppSettings {
	private final List listeners = new ArrayList();
	private final SettingsCallback storage = new SettingsStorage(this);
	/**
	 * Loaded once at construction, 0 if never stored; only verified batches move it forward.
	 */
	private volatile long remoteSettingsTime = SharedPrefsManager.getInstance()
			.getSdkPrefs().getLong("remsetlut", 0);
	private volatile long lastRecordTime = SharedPrefsManager
			.getInstance().getSdkPrefs().getLong("last_rec_prf", 0);

	AppSettings(byte marker) {
	}

	/**
	 * Missing keys and unparsable text both yield the default: "1.5" gives 1.5, while "abc" gives
	 * defaultValue.
	 */
	public static double getDouble(String key, double defaultValue) {
		String str = SharedPrefsManager.getInstance().getIntPrefs().getString(key, null);
		if (str == null) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(str);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int getInt(String key, int defaultValue) {
		String str = SharedPrefsManager.getInstance().getIntPrefs().getString(key, null);
		if (str == null) {
			return defaultValue;
		}
		try {
			// Text out of int range, such as "2147483648", fails to parse, so the default comes
			// back.
			return Integer.parseInt(str);
		} catch (Throwable t) {
			return defaultValue;
		}
	}

	public static long getLong(String key, long defaultValue) {
		String str = SharedPrefsManager.getInstance().getIntPrefs().getString(key, null);
		if (str == null) {
			return defaultValue;
		}
		try {
			return Long.parseLong(str);
		} catch (Throwable t) {
			return defaultValue;
		}
	}

	public static AppSettings getInstance() {
		return SettingsHolder.instance;
	}

	public static String getString(String key, String defaultValue) {
		return SharedPrefsManager.getInstance().getIntPrefs().getString(key, defaultValue);
	}

	private static void incrementCounter(String key) {
		final FilePrefs prefs = SharedPrefsManager.getInstance()
				.getSdkPrefs();
		SharedPreferences.Editor editor = prefs.edit();
		// A missing counter starts at 0, so the first call stores 1.
		int cur = prefs.getInt(key, 0);
		editor.putInt(key, cur + 1);
		SharedPrefsManager.applyEdits(editor);
	}

	private static void applyPreferenceEdits(List items,
			SharedPreferences.Editor editor) {
		for (Item item : (List<Item>) items) {
			// An item with its enabled flag set deletes its key; any other item writes its value
			// as a string.
			if (item.hasEnabled() && item.getEnabled()) {
				editor.remove(item.getName());
			} else {
				editor.putString(item.getName(), item.getValue());
			}
		}
	}

	static void countInit() {
		incrementCounter("init_called2");
	}

	static void countPing() {
		incrementCounter("pingcount");
	}

	static void countImpression() {
		incrementCounter("ow_imp");
	}

	static void countClick() {
		incrementCounter("ow_click");
	}

	static void countInstall() {
		incrementCounter("ow_inst");
	}

	final void applySettings(SettingsBatch settings) {
		boolean changed = false;

		boolean altered = false;
		// The ext store is touched only for an active batch or one carrying extra items; an active
		// batch clears the store, then its items are applied in the same edit.
		if ((settings.hasActive() && settings.getActive())
				|| settings.getExtraItemsCount() > 0) {
			FilePrefs prefs = SharedPrefsManager.getInstance()
					.getExtPrefs();
			SharedPreferences.Editor e = prefs.edit();
			if (settings.hasActive() && settings.getActive()) {
				e.clear();
			}
			applyPreferenceEdits(settings.getExtraItemsList(), e);
			SharedPrefsManager.applyEdits(e);
			changed = true;
		}

		if ((settings.hasEnabled() && settings.getEnabled())
				|| settings.getItemsCount() > 0) {
			FilePrefs prefs = SharedPrefsManager.getInstance()
					.getIntPrefs();
			SharedPreferences.Editor e = prefs.edit();
			if (settings.hasEnabled() && settings.getEnabled()) {
				e.clear();
			}
			applyPreferenceEdits(settings.getItemsList(), e);
			SharedPrefsManager.applyEdits(e);
			altered = true;
		}
		FilePrefs prefs = SharedPrefsManager.getInstance()
				.getSdkPrefs();
		// One clock reading feeds both timestamps, so they match exactly for a verified batch.
		long newTime = System.currentTimeMillis();
		lastRecordTime = newTime;
		SharedPreferences.Editor e = prefs.edit();
		e.putLong("last_rec_prf", lastRecordTime);
		if (settings.getVerified()) {
			remoteSettingsTime = newTime;
			e.putLong("remsetlut", remoteSettingsTime);
		}
		e.apply();
		ThreadUtils.runOnUiThread(PingTask.INSTANCE);
		List list;
		synchronized (listeners) {
			// Listeners are copied under the lock and called outside it, so registration changes
			// during dispatch do not disturb this loop.
			list = new ArrayList(listeners);
		}
		// First argument reports the int store, second the ext store, matching SettingsListener's
		// parameter order.
		for (Iterator it = list.iterator(); it.hasNext();) {
			((SettingsListener) it.next()).onSettingsChanged(altered, changed);
		}
	}

	public final long getRemoteSettingsTime() {
		return remoteSettingsTime;
	}

	public final SettingsCallback getStorage() {
		return storage;
	}

}
