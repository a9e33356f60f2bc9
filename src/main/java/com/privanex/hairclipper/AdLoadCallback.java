package com.privanex.hairclipper;

/**
 * Attached to each interstitial that loads successfully, in AdLoadListener.b.
 */
class AdLoadCallback extends q0.h_2 {
    final AdLoadListener handler;

    AdLoadCallback(AdLoadListener handler) {
        this.handler = handler;
    }


    @Override
    public void a() {

        // The reference is cleared before loadInterstitial, so the new load starts without the
        // used ad.
        handler.activity.interstitialAd = null;
        handler.activity.loadInterstitial();

        if (handler.activity.currentSceneName.equals("loadingInGameScene")) {
            if (handler.activity.mEngine != null) handler.activity.restoreScene();
        }
        handler.activity.interstitialCounter = 0;
    }

    /**
     * An error only drops the reference. No reload is started here.
     */
    @Override
    public void b(q0.a_2 adError) {

        handler.activity.interstitialAd = null;
    }

    @Override
    public void d() {

        handler.activity.interstitialCounter = 0;
    }
}
