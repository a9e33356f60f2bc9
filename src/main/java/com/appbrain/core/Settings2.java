package com.appbrain.core;

import android.app.Activity;
import android.content.Context;

import app.async.AppContext;
import app.async.BackgroundTask;
import app.async.LazyValue;
import app.async.LogLevel;
import app.async.LogSink;
import app.async.Logger;
import app.async.PackageUtil;
import app.async.SharedPrefsManager;
import app.events.Envelope;
import app.events.Wrapper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's central object: started once by init, it registers the lifecycle trackers, runs the
 * start-up tasks and keeps the settings from the ad server current.
 */
public final class Settings2 implements LogSink {
	private static final Settings2 instance = new Settings2();
	/** Settings older than this are fetched again on a ping. */
	private static final long SETTINGS_MAX_AGE = 24 * 3600 * 1000L;

	final SessionTracker sessionTracker = new SessionTracker();
	final ActivityTracker activityMonitor = new ActivityTracker();
	final LaunchHandler launchHandler = new LaunchHandler();
	/** The hashed device id, computed off the main thread by the setup check. */
	final LazyValue initValue = new LazyValue(new CallbackAdapter(this));
	volatile boolean proguardConfigured = true;
	private final AtomicBoolean started = new AtomicBoolean();
	private final AtomicBoolean updating = new AtomicBoolean();
	private volatile boolean initialized;

	private Settings2() {
	}

	public static Settings2 getInstance() {
		return instance;
	}

	/**
	 * Starts the SDK once; later calls only count the init and re-check the settings.
	 */
	public final void init(Activity activity) {
		boolean first = started.compareAndSet(false, true);
		if (first) {
			Logger.setLogger(this);
			PackageUtil.listener = new ForwardingCallback(this);
			activity.getApplication().registerActivityLifecycleCallbacks(
					new ActivityLifecycleListener(this, (byte) 0));
			sessionTracker.setEnabled(true);
			trackActivity(activity, false);
			SharedPrefsManager prefs = SharedPrefsManager.getInstance();
			prefs.runWhenInitialized(new TaskRunnable2(this));
			prefs.runWhenExternalReady(new InitTask());
			InstallReferrerFetcher.getInstance(activity);
			VectorPrefStore.getInstance().refresh();
		}
		SharedPrefsManager.getInstance().runWhenInitialized(new ResumeTask(this, true, activity));
	}

	/**
	 * The activity that was running when init was called gets the start and resume that the
	 * lifecycle callbacks registered after it missed.
	 */
	final void trackActivity(Activity activity, boolean created) {
		if (!created) {
			activityMonitor.onStarted(activity);
			sessionTracker.onActivityResumed(activity);
		}
	}

	public final boolean isInitialized() {
		return initialized;
	}

	public final boolean isEnabled() {
		return started.get();
	}

	/** True once the settings from the ad server have been stored. */
	public final boolean isReady() {
		return initialized && SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) > 0;
	}

	static void handleInitCalled(Settings2 settings) {
		settings.initialized = true;
		settings.ping(AppContext.getContext(), true);
	}

	/**
	 * Fetches the settings when asked to or when the stored ones are older than a day.
	 */
	final void ping(Context context, boolean force) {
		if (!initialized) {
			return;
		}
		long last = SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0);
		if (!force && System.currentTimeMillis() - last < SETTINGS_MAX_AGE) {
			return;
		}
		if (updating.compareAndSet(false, true)) {
			AppSettings.countPing();
			BackgroundTask.runOnPool(new ActionRunnable(this));
		}
	}

	/**
	 * Sends "up" and applies the settings in the reply.
	 */
	static void updateSettings(Settings2 settings) {
		try {
			Wrapper reply = UpdateService.getInstance().fetchUpdate((Envelope) Envelope.newBuilder().build());
			if (reply != null && reply.hasBatch()) {
				AppSettings.getInstance().applySettings(reply.getBatch());
			}
		} catch (Exception e) {
			Logger.warn("update settings", e);
		} finally {
			settings.updating.set(false);
		}
	}

	/**
	 * The SDK's bridge classes must keep their names after shrinking.
	 */
	static boolean checkProguardConfig() {
		try {
			Class.forName("com.appbrain.core.ImpressionBridge");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	@Override
	public final void log(LogLevel level, String message) {
		int priority = level == LogLevel.FATAL ? android.util.Log.ERROR
				: level == LogLevel.WARN ? android.util.Log.WARN : android.util.Log.DEBUG;
		android.util.Log.println(priority, "AppBrain", message);
	}
}
