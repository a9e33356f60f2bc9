/*
 * shouldShow ignores its three arguments and answers only from InterstitialTiming's check of the
 * offerwall config. Every panel therefore gets the same answer at a given moment.
 */
package com.appbrain.core;

import ads.AdIdentifier;
import app.events.OfferSource;

/** Whether an offerwall panel may open the offerwall now: the offerwall's timing decides. */
final class PanelGuard {
    private PanelGuard() {
    }

    static boolean shouldShow(AdIdentifier adId, String format, OfferSource source) {
        return InterstitialTiming.canShowInterstitial(InterstitialTiming.getOfferwallConfig());
    }
}
