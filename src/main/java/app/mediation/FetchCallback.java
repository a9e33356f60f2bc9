/*
 * Receives the interstitial config from MediationCache and either starts the loader's waterfall or
 * ends the loader.
 */
package app.mediation;

import app.async.ResultCallback;
import app.proto.mediation.MediationConfig;

final class FetchCallback implements ResultCallback {
    final InterstitialLoader owner;

    @Override
    public final void onResult(Object obj) {
        MediationConfig mediationConfig = (MediationConfig) obj;
        InterstitialLoader interstitialLoader = this.owner;
        // A result that arrives after teardown is dropped.
        if (interstitialLoader.destroyed) {
            return;
        }
        // A null or empty config tears the loader down and calls onLoaded without any loaded
        // instance.
        if (mediationConfig != null && mediationConfig.getAdCount() != 0) {
            // The config token is stored as the event's extra before any network loads.
            EventStore.getInstance().setExtra(interstitialLoader.cacheKey, mediationConfig.getToken());
            interstitialLoader.waterfall.loadItems(mediationConfig);
            InterstitialLoader.loadNext(interstitialLoader);
            return;
        }
        interstitialLoader.destroy();
        interstitialLoader.listener.onLoaded();
    }

    FetchCallback(InterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }
}
