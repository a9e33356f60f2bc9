/*
 * Callback contract an interstitial adapter uses to report loading, failure, opening, closing and
 * clicks.
 */
package app.adapter;

import app.mediation.MediationError;

/**
 * What a network's interstitial adapter reports back to mediation.
 */
public interface InterstitialAdapterListener {
    void onAdLoaded();

    void onAdFailed(MediationError error);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
