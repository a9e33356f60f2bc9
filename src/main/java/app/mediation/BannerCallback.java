package app.mediation;

import android.view.View;

/**
 * What a mediated banner's loader reports to the banner's controller; the methods bear the names
 * of the controller's callback (CallbackAdapter), not of the events, which each one's doc gives.
 */
public interface BannerCallback {
    /**
     * A null view means no network in the waterfall delivered a banner.
     */
    void onPageReady(View bannerView);

    /** The banner was clicked. */
    void onDestroy();

    /** The shown banner is due for a refresh. */
    void onAdClicked();

    /** No config: the banner failed at once. */
    void onPause();
}
