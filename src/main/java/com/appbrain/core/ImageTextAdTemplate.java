/*
 * Builds a vertical, full-width ad at a 100x200 dp reference scale, with the offer image on top,
 * the title in the middle and a bordered icon button in a 60 dp strip at the bottom, all over a
 * top-to-bottom gradient. Taps on the icon button go to the offer's own click listener. Taps
 * elsewhere on the layout go to a MarginToggleListener that gets the icon view, a
 * TransitionAnimator and the icon's original margins.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animation.TransitionAnimator;
import graphics.BorderDrawableFactory;
import app.async.AutoSizeTextView;
import app.async.DensityUtils;
import app.async.DeviceCompat;
import app.async.ImageLoader;

final class ImageTextAdTemplate extends AdTemplate {

    public ImageTextAdTemplate() {
        super(true);
    }

    @Override
    protected final View createView(Context context, OfferAdData offerAdData) {
        AdLayoutScale scale = offerAdData.computeScale(100, 200);
        int padding = scale.dpToPxRounded(4);
        int margin = scale.dpToPxRounded(8);

        ImageView imageView = new ImageView(context);
        // ImageLoader fills imageView from the offer's iconUrl.
        ImageLoader.getInstance().loadImage(imageView, offerAdData.offer.iconUrl);

        // The image side is the smallest of a third of the height, half the width and 50 dp at
        // device density; for example, width 300, height 600 and 50 dp = 100 px give min(200,
        // min(150, 100)) = 100 px.
        int imageSize = Math.min((offerAdData.height / 3), Math.min((offerAdData.width / 2), DensityUtils.dpToPxRounded(50)));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        imageParams.bottomMargin = scale.dpToPxRounded(16);
        imageParams.leftMargin = padding;
        imageParams.rightMargin = padding;
        imageParams.topMargin = padding;

        AutoSizeTextView textView = new AutoSizeTextView(context);
        textView.setText(offerAdData.offer.title);
        // Ads no wider than 90 dp allow five title lines, and wider ones allow four, since a wider
        // view fits more text per line.
        textView.setMaxLines(offerAdData.width > DensityUtils.dpToPxRounded(90) ? 4 : 5);
        textView.setTypeface(Typeface.SANS_SERIF);
        textView.setTextSize(scale.scaleTextSize(16));
        textView.setTextColor(offerAdData.colors.textColor);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        textParams.rightMargin = padding;
        textParams.bottomMargin = margin;
        // Weight 1 makes the title take all the height left over after the image and the fixed 60
        // dp bottom strip.
        textParams.weight = 1;

        AdColors colors = offerAdData.colors;
        int innerPadding = scale.dpToPxRounded(8);
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(AdLayouts.createIcon(colors.iconColor, scale));
        iconView.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        int borderColor = colors.buttonBottom;
        Drawable bgDrawable = BorderDrawableFactory.create(colors.buttonTop, borderColor, AdLayouts.darkenColor(borderColor), scale.dpToPxRounded(1), 0.0f);
        DeviceCompat.getInstance().setBackground(iconView, bgDrawable);
        // The icon's own listener takes its taps, so they don't reach the layout's
        // MarginToggleListener.
        iconView.setOnClickListener(offerAdData.offer.clickListener);
        FrameLayout.LayoutParams clickParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clickParams.gravity = Gravity.BOTTOM;
        // The margins are padding (4 dp) on the left, right and bottom and margin (8 dp) on top,
        // both scaled, which keeps the button inside the 60 dp strip.
        clickParams.setMargins(padding, margin, padding, padding);

        FrameLayout clickLayout = new FrameLayout(context);
        clickLayout.addView(iconView, clickParams);

        int bottomHeight = scale.dpToPxRounded(60);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight);
        bottomParams.gravity = Gravity.BOTTOM;

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{offerAdData.colors.backgroundTop, offerAdData.colors.backgroundBottom});

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        DeviceCompat.getInstance().setBackground(mainLayout, gradient);
        mainLayout.addView(imageView, imageParams);
        mainLayout.addView(textView, textParams);
        mainLayout.addView(clickLayout, bottomParams);

        // Read only after clickLayout.addView, because that call attaches clickParams; before it,
        // a new ImageView has no layout params and this cast would hit null.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
        int left = params.leftMargin;
        int right = params.rightMargin;
        int top = params.topMargin;
        int bottom = params.bottomMargin;
        TransitionAnimator animationHandler = new TransitionAnimator(null);
        // The margins are passed in left, top, right, bottom order, which differs from the order
        // in which they were read.
        mainLayout.setOnClickListener(new MarginToggleListener(iconView, animationHandler, left, top, right, bottom));
        return mainLayout;
    }
}
