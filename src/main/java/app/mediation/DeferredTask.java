/*
 * Carries one of two loader actions chosen by action: 0 starts the interstitial config fetch, as
 * queued by show through SharedPrefsManager.runWhenInitialized, and 1 tears the loader down, as
 * queued by destroy through ThreadUtils.runNowOrPost.
 */
package app.mediation;

import app.events.AdType;

import com.appbrain.core.ActivityListenerRegistry;

final class DeferredTask implements Runnable {
    public final int action;
    final InterstitialLoader owner;

    // 0 fetches the mediation config; any other action tears the loader down once
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MediationCache.getInstance().fetch(this.owner.adId, AdType.INTERSTITIAL, new FetchCallback(this.owner));
                return;
            default:
                InterstitialLoader interstitialLoader2 = this.owner;
                // The destroyed flag makes later teardowns return at once; clearing instances
                // destroys every instance, and unregistering stops the activity callbacks.
                if (interstitialLoader2.destroyed) {
                    return;
                }
                interstitialLoader2.destroyed = true;
                interstitialLoader2.instances.clear();
                ActivityListenerRegistry.unregister(this.owner.adapterCallback);
                return;
        }
    }

    public DeferredTask(InterstitialLoader interstitialLoader, int i) {
        this.action = i;
        if (i == 1) {
            this.owner = interstitialLoader;
        } else {
            this.owner = interstitialLoader;
        }
    }
}
