/*
 * Runs the mediated interstitial waterfall for one activity. create registers an EventStore event,
 * and the constructor registers an ActivityCallback whose onStop destroys the loader. show queues
 * a config fetch until SharedPrefsManager is initialized; FetchCallback fills waterfall and calls
 * loadNext, which starts one instance at a time in instances. InstanceListener callbacks report to
 * listener and advance the waterfall; tryShow shows the selected instance once, and destroy queues
 * a teardown that also unregisters the activity callback.
 */
package app.mediation;

import android.app.Activity;

import ads.AdIdentifier;
import api.InterstitialAdListener;
import app.async.SharedPrefsManager;
import app.async.ThreadUtils;
import app.events.AdType;
import app.proto.mediation.MediationAd;

import com.appbrain.AdError;
import com.appbrain.core.ActivityListenerRegistry;
import com.appbrain.core.AdLifecycleListener;
import com.appbrain.core.AppSettings;

public class InterstitialLoader {
    public static final int VERSION;
    final AdIdentifier adId;
    /**
     * Kept so teardown can unregister it.
     */
    final AdLifecycleListener adapterCallback;
    private final Activity activity;
    final String cacheKey;
    /**
     * Set only by the teardown DeferredTask; FetchCallback and tryShow check it.
     */
    boolean destroyed;
    final InterstitialAdListener listener;
    private boolean retryScheduled;
    /**
     * Passed to each instance's load; InstanceListener clears it on NO_FILL.
     */
    boolean preloadEnabled = true;
    final WeightedPicker waterfall = new WeightedPicker();
    final InstanceQueue instances = new InstanceQueue();

    static {
        VERSION = 0;
    }

    /**
     * Loops only to skip networks without an adapter, each recorded as ADAPTER_NOT_FOUND before
     * the next is drawn; every other branch returns. Example: picks X without an adapter and Y
     * with one records X, then adds and starts Y.
     */
    static void loadNext(InterstitialLoader interstitialLoader) {
        while (true) {
            if (interstitialLoader.instances.hasPending()) {
                return;
            }
            MediationAd pick = interstitialLoader.waterfall.pick();
            if (pick == null) {
                // Exhausted with no timed-out instance: the loader is destroyed and the listener
                // gets NO_FILL.
                if (!interstitialLoader.instances.hasTimedOut()) {
                    EventStore.getInstance().requestSend(interstitialLoader.cacheKey);
                    interstitialLoader.destroy();
                    interstitialLoader.listener.onFailed(AdError.NO_FILL);
                    return;
                } else if (!interstitialLoader.retryScheduled) {
                    interstitialLoader.retryScheduled = true;
                    // Waits once, for the "medinwati" setting, default 10000 ms; later exhausted
                    // passes return without rescheduling.
                    ThreadUtils.runOnUiThreadDelayed(new TaskRunnable(interstitialLoader), AppSettings.getLong("medinwati", 10000L));
                    return;
                } else {
                    return;
                }
            }
            InterstitialAdapterWrapper createInterstitial = AdapterFactory.createInterstitial(pick);
            if (createInterstitial != null) {
                InstanceListener instanceListener = new InstanceListener(interstitialLoader, pick);
                InterstitialInstance interstitialInstance = new InterstitialInstance(interstitialLoader.activity, createInterstitial, pick, instanceListener);
                interstitialLoader.instances.add(interstitialInstance);
                interstitialInstance.load(interstitialLoader.preloadEnabled);
                return;
            }
            EventStore.getInstance().markLoadFailed(interstitialLoader.cacheKey, pick.getIdentifier(), MediationError.ADAPTER_NOT_FOUND);
        }
    }

    /**
     * Same ending as the no-fill branch of loadNext, without checking for timed-out instances.
     */
    static void notifyNoFill(InterstitialLoader interstitialLoader) {
        EventStore eventStore = EventStore.getInstance();
        String str = interstitialLoader.cacheKey;
        eventStore.requestSend(str);
        interstitialLoader.destroy();
        interstitialLoader.listener.onFailed(AdError.NO_FILL);
    }

    private InterstitialLoader(Activity activity, AdIdentifier adId, String str, InterstitialAdListener interstitialCallback) {
        this.activity = activity;
        this.adId = adId;
        this.cacheKey = str;
        this.listener = interstitialCallback;
        // Registered in the constructor, so the activity's onStop destroys the loader from
        // creation on.
        ActivityCallback activityCallback = new ActivityCallback(this);
        ActivityListenerRegistry.register(activity, activityCallback);
        this.adapterCallback = activityCallback;
    }

    public static InterstitialLoader create(Activity activity, AdIdentifier adId, InterstitialAdListener interstitialCallback) {
        return new InterstitialLoader(activity, adId, EventStore.getInstance().addEvent(adId, AdType.INTERSTITIAL), interstitialCallback);
    }

    public final void show() {
        SharedPrefsManager.getInstance().runWhenInitialized(new DeferredTask(this, 0));
    }

    /**
     * False when destroyed, when nothing has loaded, after an instance was already taken, or when
     * the adapter refuses; markSendSoon is recorded only on a successful show.
     */
    public final boolean tryShow() {
        if (this.destroyed) {
            return false;
        }
        InterstitialInstance takeReady = this.instances.takeReady();
        if (takeReady == null) {
            return false;
        }
        boolean show = takeReady.show();
        if (show) {
            EventStore.getInstance().markSendSoon(this.cacheKey);
        }
        return show;
    }

    /**
     * Teardown runs through DeferredTask action 1; after the first run, repeat calls do nothing.
     */
    public final void destroy() {
        ThreadUtils.runNowOrPost(new DeferredTask(this, 1));
    }
}
