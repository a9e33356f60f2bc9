/*
 * Builds a horizontal ad row at a 320x50 dp reference scale, with a title on the left and a styled
 * text box on the right that split the width by imageWeight. A second TextView gets the same
 * styling but is not added to the row. It is passed with the row and the box to
 * AdLayouts.createExpandableContainer. Typeface, weight, corner radius and stroke width are fixed
 * per instance, and the byte argument is not stored.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import graphics.BorderDrawableFactory;
import app.async.AutoSizeTextView;
import app.async.DeviceCompat;

final class TextImageAdTemplate implements AdViewFactory {
    private final float cornerRadius;
    private final float imageWeight;
    private final float strokeWidth;
    private final Typeface typeface;

    TextImageAdTemplate(Typeface typeface, float imageWeight, float cornerRadius, float strokeWidth, byte b) {
        this.typeface = typeface;
        this.imageWeight = imageWeight;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Gives the view a bordered background built from the button colors, then applies the
     * AdLayouts button style, 13 sp text scaled, and the same padding on all sides; the stroke is
     * converted from dp, and the corner radius goes through scaleDimension.
     */
    private void applyTextStyle(TextView view, AdContent content, AdLayoutScale scale, int padding) {
        AdColors colors = content.colors;
        int strokeColor = colors.buttonBottom;
        int fillColor = colors.buttonTop;
        int textColor = colors.buttonTextColor;
        int stroke = scale.dpToPxRounded(strokeWidth);
        Drawable background = BorderDrawableFactory.create(fillColor, strokeColor, textColor, stroke, scale.scaleDimension(cornerRadius));
        DeviceCompat.getInstance().setBackground(view, background);
        AdLayouts.styleButton(view, content);
        view.setTextSize(scale.scaleTextSize(13.0f));
        view.setPadding(padding, padding, padding, padding);
    }

    @Override // com.appbrain.core.AdViewFactory
    public final View createView(Context context, AdContent content) {
        AdLayoutScale scale = content.computeScale(320, 50);
        int padding = scale.dpToPxRounded(4.0f);
        int margin = scale.dpToPxRounded(8.0f);

        AutoSizeTextView titleView = new AutoSizeTextView(context);
        titleView.setMaxLines(2);
        titleView.setText(content.text);
        titleView.setTypeface(typeface);
        titleView.setTextSize(scale.scaleTextSize(13.0f));
        titleView.setTextColor(content.colors.textColor);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with a weight splits the spare row width: the title gets 1 - imageWeight and the
        // box gets imageWeight. For example, imageWeight 0.3 gives the title 0.7.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.weight = 1.0f - imageWeight;
        titleParams.leftMargin = margin;
        titleParams.rightMargin = margin;

        AutoSizeTextView bodyView = new AutoSizeTextView(context);
        TextView buttonView = new TextView(context);
        applyTextStyle(bodyView, content, scale, padding);
        applyTextStyle(buttonView, content, scale, padding);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The box is capped at 70 dp only when the ad is taller than that; for example, if 70 dp
        // scales to 140 px, a 200 px ad gets a 140 px box, while a 100 px ad keeps MATCH_PARENT.
        if (content.height > scale.dpToPxRounded(70.0f)) {
            buttonParams.height = scale.dpToPxRounded(70.0f);
        }
        buttonParams.weight = imageWeight;
        buttonParams.rightMargin = padding;
        // Centred so that a capped box sits in the middle of a taller row.
        buttonParams.gravity = Gravity.CENTER_VERTICAL;

        GradientDrawable bgGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{content.colors.backgroundTop, content.colors.backgroundBottom});
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        DeviceCompat.getInstance().setBackground(layout, bgGradient);
        layout.addView(titleView, titleParams);
        layout.addView(bodyView, buttonParams);
        // Padding is vertical only, because the title margins and the box's right margin already
        // give the horizontal spacing.
        layout.setPadding(0, padding, 0, padding);
        // bodyView sits inside the row, while buttonView is handed over separately for the
        // container to place.
        return AdLayouts.createExpandableContainer(layout, bodyView, buttonView);
    }
}
