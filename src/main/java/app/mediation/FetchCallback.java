package app.mediation;

import app.ads.AdId;
import app.async.ResultCallback;
import app.proto.MediationConfig;

final class FetchCallback implements ResultCallback {
    final InterstitialLoader owner;

    @Override
    public final void onResult(Object obj) {
        MediationConfig mediationConfig = (MediationConfig) obj;
        InterstitialLoader interstitialLoader = this.owner;
        // A loader destroyed while the fetch was in flight ignores the result.
        if (interstitialLoader.destroyed) {
            return;
        }
        // A null or empty config tears the loader down and calls onReady without any loaded
        // instance.
        if (mediationConfig != null && mediationConfig.getNetworkCount() != 0) {
            // The token is recorded on the event before any network starts loading.
            EventStore.getInstance().setExtra(interstitialLoader.cacheKey, mediationConfig.getToken());
            interstitialLoader.waterfall.loadItems(mediationConfig);
            InterstitialLoader.loadNext(interstitialLoader);
            return;
        }
        int interstitialLoader2 = InterstitialLoader.VERSION;
        AdId adId = interstitialLoader.adId;
        interstitialLoader.destroy();
        interstitialLoader.listener.onReady();
    }

    FetchCallback(InterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }
}
