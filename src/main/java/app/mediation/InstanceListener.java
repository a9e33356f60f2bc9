/*
 * Relays one network instance's events to its InterstitialLoader and EventStore, tagged with that
 * network's MediationAd. A failure records the error and advances the waterfall through loadNext;
 * a close records the end of the show, destroys the loader and reports whether a click happened.
 */
package app.mediation;

import app.proto.mediation.MediationAd;

final class InstanceListener {
    final InterstitialLoader owner;
    private boolean shown;
    final MediationAd adData;

    public final void onClicked() {
        // shown is set only by a click and is passed to onClosed.
        this.shown = true;
        EventStore.getInstance().setShowDelay(this.owner.cacheKey);
        this.owner.listener.onClicked();
    }

    public final void onClosed() {
        EventStore.getInstance().finishShow(this.owner.cacheKey);
        this.owner.destroy();
        this.owner.listener.onClosed(this.shown);
    }

    public final void onFailed(MediationError mediationError) {
        if (mediationError == MediationError.NO_FILL) {
            // After a NO_FILL, later instances load with preload false in
            // AdapterFactory.selectUrl.
            this.owner.preloadEnabled = false;
        }
        EventStore.getInstance().markLoadFailed(this.owner.cacheKey, this.adData.getIdentifier(), mediationError);
        InterstitialLoader.loadNext(this.owner);
    }

    InstanceListener(InterstitialLoader interstitialLoader, MediationAd network) {
        this.owner = interstitialLoader;
        this.adData = network;
    }
}
