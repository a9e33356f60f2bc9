package app.mediation;

import android.view.View;

public interface BannerCallback {
    /**
     * A null view means no network in the waterfall delivered a banner.
     */
    void onBannerReady(View bannerView);

    void onClicked();

    void onExpanded();

    void onLoadFailed();
}
