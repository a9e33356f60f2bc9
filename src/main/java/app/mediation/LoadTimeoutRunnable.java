/*
 * When run while the banner attempt is still LOADING, marks it TIMEOUT and reports a TIMEOUT
 * failure. The holder is not destroyed, so a late load or error callback is still accepted.
 */
package app.mediation;

import app.proto.mediation.MediationAd;

final class LoadTimeoutRunnable implements Runnable {
    final MediationAd ad;
    final BannerHolder state;
    final BannerLoader outer;

    LoadTimeoutRunnable(BannerLoader bannerLoader, BannerHolder bannerHolder, MediationAd ad) {
        this.outer = bannerLoader;
        this.state = bannerHolder;
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (this.state.state == LoadState.LOADING) {
            this.state.state = LoadState.TIMEOUT;
            this.outer.reportFailure(this.ad, MediationError.TIMEOUT);
        }
    }
}
