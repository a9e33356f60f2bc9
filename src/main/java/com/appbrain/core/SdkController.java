/*
 * Runs SDK start-up and keeps the server settings fresh. init does the one-time setup behind the
 * started flag and queues a ResumeTask on every call. handleInitCalled then sets initialized and
 * forces a ping. ping compares the stored last_rec_prf time with a one-day limit and, while
 * holding the updating flag, hands an ActionRunnable to the background pool. updateSettings builds
 * the request from the instance id, initValue, advertising id, install referrer and package
 * figures, sends it through UpdateService, applies any returned batch and always clears updating.
 * The class is also the Logger sink.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.Context;

import app.async.AppContext;
import app.async.BackgroundTask;
import app.async.InstanceId;
import app.async.LazyValue;
import app.async.LogLevel;
import app.async.LogSink;
import app.async.Logger;
import app.async.PackageUtil;
import app.async.SharedPrefsManager;
import app.events.UpdateRequest;
import app.events.UpdateRequestBuilder;
import app.events.Wrapper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's central object: started once by init, it registers the lifecycle trackers, runs the
 * start-up tasks and keeps the settings from the ad server current.
 */
public final class SdkController implements LogSink {
	private static final SdkController instance = new SdkController();
	/** Settings older than this are fetched again on a ping. */
	private static final long SETTINGS_MAX_AGE = 24 * 3600 * 1000L;
	/** How long the settings request waits for the install referrer. */
	private static final int REFERRER_WAIT_SECONDS = 5;

	/**
	 * init enables sessionTracker before trackActivity feeds it the current activity.
	 */
	final SessionTracker sessionTracker = new SessionTracker();
	final ActivityTracker activityMonitor = new ActivityTracker();
	final LaunchHandler launchHandler = new LaunchHandler();
	/** The hashed device id, computed off the main thread by the setup check. */
	final LazyValue initValue = new LazyValue(new CallbackAdapter(this));
	/**
	 * Starts true and is overwritten by the SdkTask setup check with the result of
	 * checkProguardConfig. It is volatile so other threads see that write.
	 */
	volatile boolean proguardConfigured = true;
	private final AtomicBoolean started = new AtomicBoolean();
	/**
	 * True from the moment a fetch is queued until updateSettings finishes, whether it succeeds or
	 * fails.
	 */
	private final AtomicBoolean updating = new AtomicBoolean();
	/**
	 * Set only by handleInitCalled. Both ping and isReady require it.
	 */
	private volatile boolean initialized;

	private SdkController() {
	}

	public static SdkController getInstance() {
		return instance;
	}

	/**
	 * Starts the SDK once; later calls only count the init and re-check the settings.
	 */
	public final void init(Activity activity) {
		// compareAndSet lets exactly one caller win even when init races on several threads. Every
		// later call skips the block.
		boolean first = started.compareAndSet(false, true);
		if (first) {
			Logger.setLogger(this);
			PackageUtil.listener = new ForwardingCallback(this);
			activity.getApplication().registerActivityLifecycleCallbacks(
					new ActivityLifecycleListener(this, (byte) 0));
			sessionTracker.setEnabled(true);
			// Passing false selects the branch that replays onStarted and onActivityResumed.
			// Passing true would skip both.
			trackActivity(activity, false);
			SharedPrefsManager prefs = SharedPrefsManager.getInstance();
			// SdkTask kind 8 gets initValue, marks stage 0 and, for installs outside the Play
			// Store, checks the manifest setup. It runs once the prefs are initialized.
			prefs.runWhenInitialized(new SdkTask(this));
			prefs.runWhenExternalReady(new InitTask());
			InstallReferrerFetcher.getInstance(activity);
			VectorPrefStore.getInstance().refresh();
		}
		// Queued on every init, including the first, and run after the prefs are initialized.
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
		// initialized alone is not enough; the stored receive time must also be positive. A
		// missing key reads as 0 and so counts as not ready.
		return initialized && SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) > 0;
	}

	static void handleInitCalled(SdkController sdk) {
		// The flag is set before the forced ping, because ping returns at once while it is false.
		sdk.initialized = true;
		sdk.ping(AppContext.getContext(), true);
	}

	/**
	 * Fetches the settings when asked to or when the stored ones are older than a day.
	 */
	final void ping(Context context, boolean force) {
		// Pings that come before handleInitCalled are dropped, not queued.
		if (!initialized) {
			return;
		}
		long last = SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0);
		// With last = 0 (never stored), the age is the whole epoch time, far above a day, so even
		// a non-forced ping fetches. With last stored 2 hours ago, 7,200,000 < 86,400,000 and the
		// ping returns.
		if (!force && System.currentTimeMillis() - last < SETTINGS_MAX_AGE) {
			return;
		}
		// Only the caller that flips updating to true starts a fetch. Concurrent pings return
		// without doing anything.
		if (updating.compareAndSet(false, true)) {
			AppSettings.countPing();
			BackgroundTask.runOnPool(new ActionRunnable(this));
		}
	}

	/**
	 * Sends "up" and applies the settings in the reply.
	 */
	static void updateSettings(SdkController sdk) {
		// Any exception, including one from building the request, is logged and swallowed. The
		// finally block then releases updating so that a later ping can retry.
		try {
			Wrapper reply = UpdateService.getInstance().fetchUpdate(createUpdateRequest(sdk));
			// A null reply, or one without a batch, leaves the current settings unchanged.
			if (reply != null && reply.hasBatch()) {
				AppSettings.getInstance().applySettings(reply.getBatch());
			}
		} catch (Exception e) {
			Logger.warn("update settings", e);
		} finally {
			sdk.updating.set(false);
		}
	}

	/**
	 * The settings request with what the start-up gathered. The advertising id and the install
	 * referrer are left out where the device has none, the package figures until a scan stored
	 * them.
	 */
	private static UpdateRequest createUpdateRequest(SdkController sdk) {
		Context context = AppContext.getContext();
		UpdateRequestBuilder request = UpdateRequest.newBuilder()
				.setInstanceId(InstanceId.getInstanceId())
				.setDeviceId((String) sdk.initValue.get());
		try {
			// An IOException or IllegalStateException from the loader is logged at debug level,
			// and the request goes on without the id and opt-out.
			AdvertisingIdInfo advertisingId = AdvertisingIdLoader.loadAdvertisingIdInfo(context);
			// When the info carries no id, the opt-out flag is not sent either.
			if (advertisingId.getAdvertisingId() != null) {
				request.setAdvertisingId(advertisingId.getAdvertisingId()).setOptOut(advertisingId.isOptOut());
			}
		} catch (IOException | IllegalStateException e) {
			Logger.debug("advertising id", e);
		}
		// Blocks the calling thread for up to 5 seconds. A null result means no referrer arrived
		// in time, and the three referrer fields then stay unset.
		ReferrerInfo referrer = InstallReferrerFetcher.getInstance(context)
				.awaitReferrer(REFERRER_WAIT_SECONDS, TimeUnit.SECONDS);
		if (referrer != null) {
			request.setReferrer(referrer.value).setReferrerClickTime(referrer.clickTimestamp)
					.setInstallBeginTime(referrer.installBeginTimestamp);
		}
		VectorData packages = (VectorData) VectorPrefStore.getInstance().get();
		// A count of 0 is still sent. Only a negative count skips all five package fields.
		if (packages.getCount() >= 0) {
			request.setFirstInstallTime(packages.getLastOpenTime()).setPackageCount(packages.getCount())
					.setPackageCount7Days(packages.getCount7Days()).setPackageCount30Days(packages.getCount30Days())
					.addFlags(packages.getHistory());
		}
		return request.build();
	}

	/**
	 * The SDK's bridge classes must keep their names after shrinking.
	 */
	static boolean checkProguardConfig() {
		try {
			// Only a missing class counts as failure. Any other error thrown while loading it
			// propagates to the caller.
			Class.forName("com.appbrain.core.ImpressionBridge");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	@Override
	public final void log(LogLevel level, String message) {
		// FATAL maps to ERROR, WARN to WARN, and every other level to DEBUG. All output goes under
		// one fixed tag.
		int priority = level == LogLevel.FATAL ? android.util.Log.ERROR
				: level == LogLevel.WARN ? android.util.Log.WARN : android.util.Log.DEBUG;
		android.util.Log.println(priority, "AppBrain", message);
	}
}
