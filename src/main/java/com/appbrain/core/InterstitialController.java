/*
 * Drives one interstitial through preload and show as a state machine over InterstitialState.
 * preload, show and the listener callbacks run under the controller's lock. preload and show move
 * the state forward, delaying work while a backoff for the ad id is running, and the static
 * callbacks react to load, failure, presentation and dismissal. Each reset installs a new
 * adListener, and callbacks carrying any other listener are ignored, so late events from an
 * earlier load cannot change the state. The two backoff registries are static, so every controller
 * shares them.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ads.AdIdentifier;
import api.InterstitialAdListener;
import app.async.Logger;
import app.async.ThreadUtils;
import app.events.OfferSource;
import app.events.OfferConfig;
import app.mediation.BlockedAdIds;
import app.mediation.InterstitialLoader;

/**
 * Handles the logic of preloading and showing interstitial ads.
 */
public class InterstitialController {
  /**
   * Keyed by ad id, this is started when canShowInterstitial refuses an ad and cleared when a
   * preload finishes successfully.
   */
  private static final BackoffRegistry showBackoff = new BackoffRegistry();
  /**
   * Started when a load fails and cleared when one succeeds; getPreloadDelay waits for the longer
   * of the two backoffs.
   */
  private static final BackoffRegistry preloadBackoff = new BackoffRegistry();

  /**
   * currentRequest may be swapped for a tagged copy by onPreloadFinished, and is set back to this
   * request whenever a new preload begins.
   */
  private final InterstitialOptions initialRequest;
  private final OfferConfig config;
  private final boolean useMediation;
  private final Runnable failureCallback;
  final InterstitialAdListener wrappedListener;

  private InterstitialOptions currentRequest;
  private Activity activity;
  private InterstitialLoader mediatedAd;
  /**
   * Set when a preload starts and zeroed when show has to preload on the spot; it is passed to
   * tryShowOffer.
   */
  private long lastPreloadTime;
  private InterstitialState state = InterstitialState.CLOSED;
  /**
   * Set by any preload request and never cleared here; it lets a dismissal after
   * SHOWING_WITHOUT_PRELOAD start a new preload.
   */
  private boolean preloadRequested;

  /**
   * Handler to run tasks on the ui thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Listener for the events of the current load; replaced on every reset.
   */
  private InterstitialAdListener adListener;

  /**
   * The runnable to run when scheduling preload.
   */
  private final Runnable preloadRunnable = new TaskRunnable(this, 0);

  public InterstitialController(InterstitialOptions request, OfferConfig config,
      InterstitialAdListener wrappedListener, Runnable failureCallback, boolean useMediation) {
    this.initialRequest = request;
    this.currentRequest = initialRequest;
    this.config = config;
    this.failureCallback = failureCallback;
    this.wrappedListener = wrappedListener;
    this.useMediation = useMediation;
  }

  /**
   * Preloads the interstitial for the activity of the given context.
   */
  public final synchronized void preload(Context context) {
    updateActivity(context);
    preloadIfNeeded();
  }

  /**
   * Starts preloading the ad now, or schedules the preload if a backoff delay applies or the
   * interstitial is currently showing.
   */
  private void preloadIfNeeded() {
    preloadRequested = true;
    // Repeated requests while a load is pending, done or scheduled do nothing beyond setting
    // preloadRequested.
    if (state == InterstitialState.PRELOADING || state == InterstitialState.PRELOADED
        || state == InterstitialState.PRELOAD_SCHEDULED
        || state == InterstitialState.SHOWING_WITH_PENDING_PRELOAD) {
      Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
      return;
    }
    // While showing, the preload is only recorded in the state, and onInterstitialDismissed starts
    // it later.
    if (state == InterstitialState.SHOWING || state == InterstitialState.SHOWING_WITHOUT_PRELOAD) {
      Log.println(Log.INFO, "AppBrain",
          "Interstitial is showing, preload is scheduled for when interstitial is closed.");
      handler.removeCallbacks(preloadRunnable);
      state = InterstitialState.SHOWING_WITH_PENDING_PRELOAD;
      return;
    }
    // The delay is the longer remaining backoff. For example, 2000 ms of show backoff and 5000 ms
    // of preload backoff give a 5000 ms wait, logged as 5.0 sec.
    long preloadDelay = getPreloadDelay();
    if (preloadDelay > 0) {
      Log.println(Log.INFO, "AppBrain",
          "Scheduling preload in " + (preloadDelay / 1000d) + " sec.");
      handler.removeCallbacks(preloadRunnable);
      // onScheduledPreload only proceeds in this state.
      state = InterstitialState.PRELOAD_SCHEDULED;
      handler.postDelayed(preloadRunnable, preloadDelay);
      return;
    }
    lastPreloadTime = System.currentTimeMillis();

    // The id is read from currentRequest before it is set back to initialRequest.
    AdIdentifier interstitialId = InterstitialOptions.validateAdId(currentRequest.getAdId());
    currentRequest = initialRequest;
    // Only this branch loads asynchronously, staying PRELOADING until a load result arrives with
    // the new listener. resetListener runs first so the loader gets the fresh listener and any
    // previous loader is destroyed.
    if (useMediation
        && BlockedAdIds.getInstance().isBlocked(interstitialId)) {
      handler.removeCallbacks(preloadRunnable);
      state = InterstitialState.PRELOADING;
      resetListener();
      mediatedAd = InterstitialLoader.create(activity, interstitialId, adListener);
      mediatedAd.show();
    } else {
      // Without a loader, the preload completes at once.
      onPreloadFinished(null);
    }
  }

  /**
   * Shows the interstitial when it is ready. Returns true if showing, otherwise false.
   */
  public final synchronized boolean show(Context context, OfferConfig offerConfig,
      double skipProbability, OfferSource source) {
    updateActivity(context);
    // Any path that leaves this false posts failureCallback before returning.
    boolean started = false;
    if (state == InterstitialState.PRELOADING
        || state == InterstitialState.PRELOAD_SCHEDULED) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
    } else if (isShowing()) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
    } else {
      long preloadDelay = getPreloadDelay();
      if (preloadDelay > 0) {
        Log.println(Log.INFO, "AppBrain",
            "Interstitial will be ready again in " + (preloadDelay / 1000d) + " sec.");
      } else {
        // Captured before onPreloadFinished can set PRELOADED, so the showing state records
        // whether the ad was ready when show was called.
        boolean preloaded = state == InterstitialState.PRELOADED;
        boolean canShow = true;
        if (!preloaded) {
          Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
          currentRequest = initialRequest;
          // Zeroing the time and tagging the request with not_preloaded mark an on-demand load. If
          // canShowInterstitial refuses, nothing is shown.
          lastPreloadTime = 0;
          canShow = onPreloadFinished("not_preloaded");
        }
        if (canShow) {
          if (adListener == null) {
            Logger.warnIllegalState("Wrapped listener should always be initialized");
          }

          // A mediated loader skips the tryShowOffer check. After an on-demand preload,
          // resetListener has already cleared the loader, so the check always applies then.
          if (mediatedAd != null
              || TimingHolder.timing.tryShowOffer(offerConfig, lastPreloadTime)) {
            state = preloaded ? InterstitialState.SHOWING
                : InterstitialState.SHOWING_WITHOUT_PRELOAD;
            started = true;
            handler.removeCallbacks(preloadRunnable);
            ThreadUtils.runOnUiThread(new ShowInterstitialTask(this.activity, offerConfig != null,
                this.currentRequest, this.adListener, this.mediatedAd, skipProbability, source));
          }
        }
      }
    }
    if (!started && failureCallback != null) {
      ThreadUtils.runOnUiThread(failureCallback);
    }
    return started;
  }

  static void onScheduledPreload(InterstitialController c) {
    synchronized (c) {
      if (c.state != InterstitialState.PRELOAD_SCHEDULED) {
        Logger.warnIllegalState("Unexpected state in onScheduledPreload: " + c.state);
        return;
      }
      // Moving to CLOSED first keeps preloadIfNeeded from treating the scheduled state as a
      // pending load and returning early.
      c.state = InterstitialState.CLOSED;
      c.handler.removeCallbacks(c.preloadRunnable);
      c.preloadIfNeeded();
    }
  }

  static boolean onInterstitialLoaded(InterstitialController c, InterstitialAdListener l) {
    synchronized (c) {
      if (l != c.adListener) {
        // Not yet/anymore interested in the events.
        return false;
      }
      if (c.state != InterstitialState.PRELOADING) {
        Logger.warnIllegalState(
            "Unexpected state in onInterstitialLoaded: " + c.state);
        return false;
      }
      if (c.mediatedAd == null) {
        Logger.warnIllegalState(
            "wrappedListener.onAdLoaded() should only be called when mediating");
      }
      // A successful load clears the preload backoff for this ad id.
      preloadBackoff.remove(c.currentRequest.getAdId());
      c.state = InterstitialState.PRELOADED;
      c.handler.removeCallbacks(c.preloadRunnable);
      return true;
    }
  }

  /**
   * Ends a preload synchronously. If canShowInterstitial refuses, it closes, starts the show
   * backoff and returns false. Otherwise it becomes PRELOADED, attaches the tag, clears the show
   * backoff and returns true. Either way the listener is reset, and a task is posted to the UI
   * thread when a wrapped listener exists.
   */
  private boolean onPreloadFinished(String tag) {
    if (!InterstitialTiming.canShowInterstitial(config)) {
      state = InterstitialState.CLOSED;
      handler.removeCallbacks(preloadRunnable);
      resetListener();
      showBackoff.start(currentRequest.getAdId());
      if (wrappedListener != null) {
        ThreadUtils.runOnUiThread(new TaskRunnable(this, 1));
      }
      return false;
    }
    state = InterstitialState.PRELOADED;
    handler.removeCallbacks(preloadRunnable);
    resetListener();

    // The tag is added only once. For example, analytics "a=1" with tag "not_preloaded" becomes
    // "a=1&not_preloaded", and empty analytics become just "not_preloaded".
    if (!TextUtils.isEmpty(tag) && (currentRequest.getCustomAnalytics() == null
        || !currentRequest.getCustomAnalytics().contains(tag))) {
      String customAnalytics = tag;
      if (!TextUtils.isEmpty(currentRequest.getCustomAnalytics())) {
        customAnalytics = currentRequest.getCustomAnalytics() + "&" + tag;
      }
      currentRequest = new InterstitialOptions(currentRequest, customAnalytics);
    }

    showBackoff.remove(currentRequest.getAdId());
    if (wrappedListener != null) {
      ThreadUtils.runOnUiThread(new ActionRunnable(this));
    }
    return true;
  }

  static boolean onInterstitialFailedToLoad(InterstitialController c, InterstitialAdListener l) {
    synchronized (c) {
      if (l != c.adListener) {
        // Not yet/anymore interested in the events.
        return false;
      }
      // A load error during display is handled as a dismissal.
      if (c.isShowing()) {
        Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
        return c.onInterstitialDismissed(l);
      }
      if (c.state != InterstitialState.PRELOADING) {
        Logger.warnIllegalState(
            "Unexpected state in onInterstitialFailedToLoad: " + c.state);
        return false;
      }
      if (c.mediatedAd == null) {
        Logger.warnIllegalState(
            "wrappedListener.onAdFailedToLoad() should only be called when mediating");
      }
      // Failure starts the preload backoff, so the next preload for this ad id is delayed.
      preloadBackoff.start(c.currentRequest.getAdId());
      c.state = InterstitialState.CLOSED;
      c.handler.removeCallbacks(c.preloadRunnable);
      return true;
    }
  }

  /**
   * Posts the failure callback to the UI thread without taking the lock or checking state.
   */
  static void runPendingCallback(InterstitialController c) {
    if (c.failureCallback != null) {
      ThreadUtils.runOnUiThread(c.failureCallback);
    }
  }

  /**
   * Only validates the listener and the showing state; nothing changes.
   */
  static boolean onInterstitialPresented(InterstitialController c, InterstitialAdListener l) {
    synchronized (c) {
      if (l != c.adListener) {
        // Not yet/anymore interested in the events.
        return false;
      }
      if (!c.isShowing()) {
        Logger.warnIllegalState(
            "Unexpected state in onInterstitialPresented: " + c.state);
        return false;
      }
      return true;
    }
  }

  static boolean onInterstitialClick(InterstitialController c, InterstitialAdListener l) {
    synchronized (c) {
      if (l != c.adListener) {
        // Not yet/anymore interested in the events.
        return false;
      }
      if (!c.isShowing()) {
        Logger.warnIllegalState(
            "Unexpected state in onInterstitialClick: " + c.state);
        return false;
      }
      // Don't do anything with clicks.
      return true;
    }
  }

  /**
   * Returns true only when the event belongs to the current show, and the state then becomes
   * CLOSED.
   */
  final synchronized boolean onInterstitialDismissed(InterstitialAdListener l) {
    if (l != adListener) {
      // Not yet/anymore interested in the events.
      return false;
    }
    if (!isShowing()) {
      Logger.warnIllegalState(
          "Unexpected state in onInterstitialDismissed: " + state);
      return false;
    }
    InterstitialState oldState = state;
    state = InterstitialState.CLOSED;
    handler.removeCallbacks(preloadRunnable);
    // Since && binds tighter than ||, a new preload runs either when one was deferred during the
    // show, or when the show was unpreloaded and a preload had been requested earlier.
    if (oldState == InterstitialState.SHOWING_WITH_PENDING_PRELOAD
        || oldState == InterstitialState.SHOWING_WITHOUT_PRELOAD && preloadRequested) {
      if (oldState == InterstitialState.SHOWING_WITHOUT_PRELOAD) {
        Log.println(Log.WARN, "AppBrain",
            "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
      }
      preloadIfNeeded();
    }
    return true;
  }

  /**
   * Keeps the latest activity and warns when a different one replaces it.
   */
  private void updateActivity(Context context) {
    Activity newActivity = ThreadUtils.getActivity(context);
    if (this.activity != null && this.activity != newActivity) {
      Logger.warnIllegalState("InterstitialBuilder used with multiple activities");
    }
    this.activity = newActivity;
  }

  private boolean isShowing() {
    return state == InterstitialState.SHOWING || state == InterstitialState.SHOWING_WITHOUT_PRELOAD
        || state == InterstitialState.SHOWING_WITH_PENDING_PRELOAD;
  }

  /**
   * Callers treat a value of zero or less as no backoff.
   */
  private long getPreloadDelay() {
    return Math.max(showBackoff.getRemainingMillis(currentRequest.getAdId()),
        preloadBackoff.getRemainingMillis(currentRequest.getAdId()));
  }

  /**
   * The new ForwardingCallback makes events from the previous listener fail every identity check.
   * The old loader is destroyed and dropped.
   */
  private void resetListener() {
    this.adListener = new ForwardingCallback(this);
    if (this.mediatedAd != null) {
      this.mediatedAd.destroy();
      this.mediatedAd = null;
    }
  }
}
