/*
 * Callback contract a banner adapter uses to report loading, failure and clicks.
 */
package app.adapter;

import app.mediation.MediationError;

/**
 * What a network's banner adapter reports back to mediation.
 */
public interface BannerAdapterListener {
    void onAdLoaded();

    void onAdLoadError(MediationError error);

    void onAdClicked();
}
