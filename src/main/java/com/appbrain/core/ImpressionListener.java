package com.appbrain.core;

/**
 * What a web ad page's bridge reports to the screen or banner showing it.
 */
interface ImpressionListener {
    /** An app in the page was clicked. */
    void onAdClicked();

    /** The page asked to be closed. */
    void onClose();

    /** The page asked for the offerwall. */
    void showOfferWall();

    /** The page's impression was sent. */
    void onTracked();
}
