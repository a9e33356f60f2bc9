/*
 * Wraps one network adapter's interstitial in an InterstitialState machine and turns the adapter's
 * callbacks into calls on its InstanceListener and EventStore. load moves from null to LOADING and
 * arms a load timeout; show moves from LOADED to OPENING and arms a show timeout. Each callback
 * acts only in the states checkState allows and is logged and ignored otherwise. destroy ends in
 * DESTROYED, which no callback accepts.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import app.adapter.InterstitialAdapterListener;
import app.async.ThreadUtils;
import app.proto.mediation.MediationAd;

import com.appbrain.core.AppSettings;

import java.util.EnumSet;
import java.util.Set;

class InterstitialInstance implements InterstitialAdapterListener {
    private final InterstitialAdapterWrapper adapter;
    final MediationAd adData;
    private final Context context;
    final InstanceListener owner;
    InterstitialState state;
    private final long loadTimeoutMs;
    private final long showTimeoutMs;

    /**
     * Must run on the UI thread; logs the event either way and returns whether the current state
     * is in set.
     */
    private boolean checkState(Set set, String str) {
        ThreadUtils.assertOnUiThread();
        StringBuilder sb = new StringBuilder("Mediated interstitial from ");
        sb.append(this.adData.getNetwork());
        sb.append(" ");
        sb.append(str);
        String obj = sb.toString();
        if (set.contains(this.state)) {
            Log.println(Log.DEBUG, "AppBrain", obj);
            return true;
        }
        Log.println(Log.DEBUG, "AppBrain", obj + ", but ignoring because of unexpected state: " + this.state);
        return false;
    }

    /**
     * Acts only from OPENING; records the show failure and tears down the whole loader, not just
     * this instance.
     */
    private void failOpen(MediationError mediationError) {
        if (checkState(EnumSet.of(InterstitialState.OPENING), "failed to open: ".concat(String.valueOf(mediationError)))) {
            destroy();
            InstanceListener instanceListener = this.owner;
            EventStore.getInstance().markShowFailed(instanceListener.owner.cacheKey, instanceListener.adData.getIdentifier(), mediationError);
            instanceListener.owner.destroy();
        }
    }

    @Override
    public final void onAdOpened() {
        if (checkState(EnumSet.of(InterstitialState.OPENING), "opened")) {
            this.state = InterstitialState.OPENED;
            InstanceListener instanceListener = this.owner;
            EventStore.getInstance().markShown(instanceListener.owner.cacheKey, instanceListener.adData.getIdentifier());
            instanceListener.owner.listener.onShown();
        }
    }

    @Override
    public final void onAdClosed() {
        // Close is accepted from OPENING as well as OPENED.
        if (checkState(EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED), "closed")) {
            destroy();
            this.owner.onClosed();
        }
    }

    @Override
    public final void onAdFailed(MediationError mediationError) {
        // During OPENING a failure counts as a show failure; in LOADING or LOADING_TIMEOUT it
        // counts as a load failure and the waterfall moves on.
        if (this.state == InterstitialState.OPENING) {
            failOpen(mediationError);
        } else if (checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT), "failed to load: ".concat(String.valueOf(mediationError)))) {
            destroy();
            this.owner.onFailed(mediationError);
        }
    }

    final InterstitialState getState() {
        return this.state;
    }

    @Override
    public final void onAdClicked() {
        // A click while OPENING moves the state to OPENED before the check, without markShown or
        // onShown being called.
        InterstitialState interstitialState = InterstitialState.OPENED;
        if (this.state == InterstitialState.OPENING) {
            this.state = interstitialState;
        }
        if (checkState(EnumSet.of(interstitialState), "clicked")) {
            this.owner.onClicked();
        }
    }

    @Override
    public final void onAdLoaded() {
        // LOADING_TIMEOUT is accepted, so a late load still counts.
        if (checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT), "loaded")) {
            this.state = InterstitialState.LOADED;
            InstanceListener instanceListener = this.owner;
            // Read before selectReady so onLoaded fires only for the first instance that becomes
            // current.
            boolean hasReady = instanceListener.owner.instances.hasReady();
            instanceListener.owner.instances.selectReady();
            EventStore.getInstance().markLoaded(instanceListener.owner.cacheKey, instanceListener.adData.getIdentifier());
            if (!hasReady) {
                instanceListener.owner.listener.onLoaded();
            }
        }
    }

    InterstitialInstance(Context context, InterstitialAdapterWrapper interstitialAdapterWrapper, MediationAd network, InstanceListener instanceListener) {
        this.context = context;
        this.adapter = interstitialAdapterWrapper;
        this.adData = network;
        this.owner = instanceListener;
        // Timeouts come from the "medinloti" and "medinshoti" settings, defaults 5000 and 3000 ms.
        this.loadTimeoutMs = AppSettings.getLong("medinloti", 5000L);
        this.showTimeoutMs = AppSettings.getLong("medinshoti", 3000L);
    }

    final void load(boolean preload) {
        // A load runs once: any state other than null returns at once.
        if (this.state != null) {
            return;
        }
        this.state = InterstitialState.LOADING;
        Log.println(Log.DEBUG, "AppBrain", "Requesting mediated interstitial from " + this.adData.getNetwork());
        // requestAd returning false is handled as an ERROR failure; state is already LOADING, so
        // onAdFailed destroys this instance and advances the waterfall.
        if (!this.adapter.requestAd(this.context, AdapterFactory.selectUrl(this.adData, preload), this)) {
            onAdFailed(MediationError.ERROR);
        } else {
            ThreadUtils.runOnUiThreadDelayed(new TaskRunnable(this), this.loadTimeoutMs);
        }
    }

    final boolean show() {
        // Shows only from LOADED; any other state returns false with no change.
        if (this.state != InterstitialState.LOADED) {
            return false;
        }
        this.state = InterstitialState.OPENING;
        Log.println(Log.DEBUG, "AppBrain", "Showing mediated interstitial from " + this.adData.getNetwork());
        // A refused show goes through failOpen, which destroys the loader, and returns false.
        if (!this.adapter.show()) {
            failOpen(MediationError.ERROR);
            return false;
        }
        ThreadUtils.runOnUiThreadDelayed(new ShowTimeoutRunnable(this), this.showTimeoutMs);
        return true;
    }

    /**
     * Repeat calls do nothing, so the adapter is destroyed at most once.
     */
    final void destroy() {
        if (this.state != InterstitialState.DESTROYED) {
            Log.println(Log.DEBUG, "AppBrain", "Destroying mediated interstitial from " + this.adData.getNetwork());
            this.state = InterstitialState.DESTROYED;
            this.adapter.destroy();
        }
    }
}
