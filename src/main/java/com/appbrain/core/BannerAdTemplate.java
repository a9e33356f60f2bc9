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
        AdLayoutScale scaler = contentLayout.getScale(320, 50);
        AdColors colors = contentLayout.colors;
        int iconSize = scaler.scalePixels(60);
        int padding = scaler.scalePixels(12);
        ShapeDrawable icon = AdLayouts.createIcon(colors.iconColor, scaler);
        int borderColor = colors.strokeColor;
        return AdLayouts.createBannerLayout(context, contentLayout, scaler, colors, icon, BorderDrawableFactory.create(colors.fillColor, borderColor, AdLayouts.contrastColor(borderColor), scaler.scalePixels(1), 0.0f), iconSize, padding, 0, false, false, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.gradientStart, colors.gradientEnd}));
    }
}
