/*
 * Receives one banner adapter's callbacks and applies them to the shared BannerHolder and
 * BannerLoader, recording results in EventStore under the loader's cache key. Each callback
 * asserts that it runs on the UI thread and checks the holder state first, so callbacks that
 * arrive after the attempt was destroyed or has already loaded have no effect.
 */
package app.mediation;

import android.util.Log;

import app.adapter.BannerAdapterListener;
import app.async.ThreadUtils;
import app.proto.mediation.MediationAd;

final class BannerListener implements BannerAdapterListener {
    final MediationAd ad;
    final BannerLoader owner;
    final BannerHolder state;

    BannerListener(BannerLoader bannerLoader, BannerHolder bannerHolder, MediationAd ad) {
        this.owner = bannerLoader;
        this.state = bannerHolder;
        this.ad = ad;
    }

    @Override
    public final void onAdLoadError(MediationError mediationError) {
        ThreadUtils.assertOnUiThread();
        // TIMEOUT is still accepted, so an attempt that has already reported a timeout can still
        // fail or load late.
        if (this.state.state == LoadState.LOADING || this.state.state == LoadState.TIMEOUT) {
            this.state.adapter.destroy();
            this.state.state = LoadState.DESTROYED;
            // Only a NO_FILL error is counted through recordNoFill, but every error is reported to
            // the loader.
            if (mediationError == MediationError.NO_FILL) {
                BannerLoader.recordNoFill(this.owner);
            }
            this.owner.reportFailure(this.ad, mediationError);
        }
    }

    @Override
    public final void onAdLoaded() {
        ThreadUtils.assertOnUiThread();
        if (this.state.state == LoadState.LOADING || this.state.state == LoadState.TIMEOUT) {
            Log.println(Log.DEBUG, "AppBrain", "Successfully loaded mediated banner from " + this.ad.getNetwork());
            this.state.state = LoadState.LOADED;
            this.owner.cancelAttempts();
            // markLoaded must come before markSendSoon. markLoaded sets the event to LOADED, which
            // persist does not save, and markSendSoon then moves it to SEND_SOON and writes it;
            // swapping the two would leave the event LOADED and unsaved.
            EventStore instance = EventStore.getInstance();
            instance.markLoaded(this.owner.cacheKey, this.ad.getIdentifier());
            instance.markSendSoon(this.owner.cacheKey);
            instance.markShown(this.owner.cacheKey, this.ad.getIdentifier());
            this.owner.adapter = this.state.adapter;
            this.owner.listener.onPageReady(this.owner.adapter.getView());
            // Once the banner is handed to the listener, the loader's retry runnable is scheduled
            // after retryDelayMs.
            ThreadUtils.runOnUiThreadDelayed(this.owner.retryRunnable, this.owner.retryDelayMs);
        }
    }

    @Override
    public final void onAdClicked() {
        ThreadUtils.assertOnUiThread();
        // Clicks count only after a successful load.
        if (this.state.state == LoadState.LOADED) {
            Log.println(Log.DEBUG, "AppBrain", "Mediated banner from " + this.ad.getNetwork() + " clicked");
            EventStore.getInstance().setShowDelay(this.owner.cacheKey);
            this.owner.listener.onDestroy();
        }
    }
}
