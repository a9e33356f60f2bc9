/*
 * Combines an offer and a label with the width, height and colors of ScaledLayout, which ad
 * templates read when building their views.
 */
package com.appbrain.core;

public final class OfferAdData extends ScaledLayout {
    public final OfferInfo offer;
    public final String label;
    protected OfferAdData(OfferInfo offer, String label, AdColors colors, int width, int height) {
        super(width, height, colors);
        this.offer = offer;
        this.label = label;
    }
}
