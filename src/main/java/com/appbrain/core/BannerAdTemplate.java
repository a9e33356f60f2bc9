/*
 * Builds the full-width banner ad by handing AdLayouts.createBannerView an icon, a bordered button
 * drawable and a top-to-bottom background gradient, all sized against a 320x50 dp reference.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import graphics.BorderDrawableFactory;

final class BannerAdTemplate extends AdTemplate {

    public BannerAdTemplate() {
        super(true);
    }

    @Override
    public final View createView(Context context, OfferAdData contentLayout) {
        // The scale maps the 320x50 dp design onto the content's actual size; the 60, 12 and 1 dp
        // values below go through it.
        AdLayoutScale scaler = contentLayout.computeScale(320, 50);
        AdColors colors = contentLayout.colors;
        int iconSize = scaler.dpToPxRounded(60);
        int padding = scaler.dpToPxRounded(12);
        ShapeDrawable icon = AdLayouts.createIcon(colors.iconColor, scaler);
        int borderColor = colors.buttonBottom;
        // The border drawable gets buttonTop, buttonBottom, a darkened buttonBottom, a 1 dp width
        // and 0 as its last argument; the gradient runs from backgroundTop to backgroundBottom.
        return AdLayouts.createBannerView(context, contentLayout, scaler, colors, icon, BorderDrawableFactory.create(colors.buttonTop, borderColor, AdLayouts.darkenColor(borderColor), scaler.dpToPxRounded(1), 0.0f), iconSize, padding, 0, false, false, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.backgroundTop, colors.backgroundBottom}));
    }
}
