package app.mediation;

import android.view.View;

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
