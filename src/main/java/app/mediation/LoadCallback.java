/*
 * Continues a banner load once the mediation config arrives. It calls the listener's onPause when
 * there is no config or no ads, and otherwise fills the waterfall and starts the first attempt.
 */
package app.mediation;

import app.async.ResultCallback;
import app.proto.mediation.MediationConfig;

final class LoadCallback implements ResultCallback {
    final BannerLoader loader;

    LoadCallback(BannerLoader bannerLoader) {
        this.loader = bannerLoader;
    }

    @Override
    public final void onResult(Object obj) {
        MediationConfig config = (MediationConfig) obj;
        // A loader destroyed while the config was loading ignores the result.
        if (!this.loader.destroyed) {
            // A null result and an empty ad list are handled the same way, and no event extra is
            // set for them.
            if (config == null || config.getAdCount() == 0) {
                this.loader.listener.onPause();
                return;
            }
            // Stores the config's token on the event before the waterfall starts.
            EventStore.getInstance().setExtra(this.loader.cacheKey, config.getToken());
            this.loader.waterfall.loadItems(config);
            this.loader.loadNext();
        }
    }
}
