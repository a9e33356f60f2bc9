/*
 * Wraps a host's view together with the activity, ad id and source needed to open the offerwall.
 * prepare hides the view. show, reached directly or through handleClick, marks the panel loaded
 * and sends a PendingAd through ConnectivityCheck. updatePanelState also marks the panel loaded
 * once its activity is null or finishing.
 */
package com.appbrain.core;

import android.app.Activity;
import android.view.View;

import ads.AdIdentifier;
import app.async.Logger;
import app.events.OfferSource;

/**
 * A host's inline offer of the offerwall: its view stays hidden until the offerwall is opened
 * from it, or shows when there is no network.
 */
final class OfferwallPanel {
    final Activity activity;
    final View view;
    final OfferSource source;
    private final AdIdentifier adId;
    private boolean loaded;

    OfferwallPanel(Activity activity, View view, AdIdentifier adId, OfferSource source) {
        this.activity = activity;
        this.view = view;
        this.adId = adId;
        this.source = source;
    }

    final void prepare() {
        view.setVisibility(View.GONE);
    }

    /** A panel whose activity is gone counts as done. */
    static void updatePanelState(OfferwallPanel panel) {
        // Nothing resets loaded, so once it is true it stays true.
        if (activityGone(panel)) {
            panel.loaded = true;
        }
    }

    private static boolean activityGone(OfferwallPanel panel) {
        return panel.activity == null || panel.activity.isFinishing();
    }

    final boolean isLoaded() {
        return loaded;
    }

    final AdIdentifier getAdIdentifier() {
        return adId;
    }

    /** A click on the panel opens the offerwall. */
    static void handleClick(OfferwallPanel panel) {
        panel.show();
    }

    /** The panel's label is on screen around (x, y). */
    static void onLayoutVisible(OfferwallPanel panel, int x, int y) {
        // Only logs the position; the panel's state is left unchanged.
        Logger.debug("offerwall panel label visible at " + x + "," + y, null);
    }

    /** Opens the offerwall once. */
    final void show() {
        loaded = true;
        // Only the ad id is set on the options; segment and screen type stay null.
        InterstitialOptionsBuilder options = new InterstitialOptionsBuilder().setAdId(adId);
        ConnectivityCheck.sendPendingAd(activity, new PendingAd(new InterstitialOptions(options), source));
    }
}
