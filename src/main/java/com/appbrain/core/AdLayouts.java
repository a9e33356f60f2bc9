/*
 * Holds the shared color palette and template tables for ad views, plus static helpers that build
 * them: a random style choice that can skip excluded indices, a vector icon drawable, a banner
 * whose button label is revealed by a click, a container that repositions text on a click, button
 * styling, design fallbacks and color darkening. Callers pick entries of THEMES and TEXT_STYLES by
 * index, so reordering either array changes which look a stored index selects.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.async.DeviceCompat;
import app.async.DensityUtils;
import app.async.ImageLoader;
import app.async.AutoSizeTextView;
import app.async.RandomUtils;
import animation.TransitionAnimator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Manages ad layouts.
 */
public final class AdLayouts {
    /**
     * Each entry passes eight ARGB colors to AdColors. Only textColor and buttonTextColor are read
     * in this file. The entry at index 3 is the only one whose sixth color is fully transparent.
     */
    public static final AdColors[] THEMES = {
            new AdColors(0xff444444, 0xff111111, 0xffeeeeee, 0xff45bbd3, 0xff3da6ba, 0xffffffff,
                    0xffffffff, 0xff58a802),
            new AdColors(0xffffffff, 0xffeeeeee, 0xff333333, 0xff45bbd3, 0xff3da6ba, 0xffffffff,
                    0xffffffff, 0xff58a802),
            new AdColors(0xffd8d8d8, 0xffd8d8d8, 0xff333333, 0xff58a802, 0xff58a802, 0xffffffff,
                    0xffffffff, 0xff58a802),
            new AdColors(0xff363636, 0xff363636, 0xffffffff, 0xff0096d5, 0xff0096d5, 0x00000000,
                    0xffffffff, 0xffff6e03),
            new AdColors(0xff0096d5, 0xff0096d5, 0xffffffff, 0xffd55500, 0xffd55500, 0xffffffff,
                    0xffffffff, 0xff58a802),
            new AdColors(0xffffffff, 0xffffffff, 0xff000000, 0xff58a802, 0xff58a802, 0xffffffff,
                    0xffffffff, 0xffff6e03),
            new AdColors(0xffff7a00, 0xffdf6c02, 0xffffffff, 0xffe1004c, 0xffe1004c, 0xffffffff,
                    0xffffffff, 0xffffca00),
            new AdColors(0xffa66f00, 0xffbf8f30, 0xffffffff, 0xffffaa00, 0xffffaa00, 0xffffffff,
                    0xffffffff, 0xffffd073),
            new AdColors(0xffa60c00, 0xffbf3a30, 0xffffffff, 0xffff1300, 0xffff1300, 0xffffffff,
                    0xffffffff, 0xffc15a52),
            new AdColors(0xff007f16, 0xff259238, 0xffffffff, 0xff0d6e1e, 0xff0d6e1e, 0xffffffff,
                    0xffffffff, 0xff38e156),
            new AdColors(0xff1744a2, 0xff2c4478, 0xffffffff, 0xff072667, 0xff072667, 0xffffffff,
                    0xffffffff, 0xff6687cd),
            new AdColors(0xff430567, 0xff5a2878, 0xffffffff, 0xff6c10a2, 0xff6c10a2, 0xffffffff,
                    0xffffffff, 0xffa460cd),
            new AdColors(0xffe5e5e5, 0xffc8c7c7, 0xff424142, 0xffffffff, 0xffffffff, 0xffffffff,
                    0xff424142, 0xffcecece),
            new AdColors(0xffffffff, 0xffffffff, 0xff424142, 0xfff2efe5, 0xfff2efe5, 0xffb9aa99,
                    0xff424142, 0xffe6e2d4),
    };
    /**
     * Positions matter: pickRandomIndex returns indices into this array, and EXCLUDED_INDICES
     * refers to position 3, the PlainAdViewFactory entry.
     */
    public static final AdViewFactory[] TEXT_STYLES = {
            new TextImageAdTemplate(
                    Typeface.DEFAULT, 0.33333334f, 1f, 1f, (byte) 0),
            new TextImageAdTemplate(
                    Typeface.SERIF, 0.3f, 0.5f, 1.5f, (byte) 0),
            new TextStyleFactory((byte) 0),
            new PlainAdViewFactory(),
    };

    public static final AdTemplate provider = new ImageTextAdTemplate();

    public static final AdViewFactory DEFAULT_STYLE = new DefaultAdViewFactory();

    /**
     * Must stay sorted in ascending order, because isExcluded looks values up with
     * Arrays.binarySearch, whose result is undefined on unsorted input.
     */
    private static final int[] EXCLUDED_INDICES = { 3 };

    /**
     * Returns a random style index. Excluded indices are only returned when
     * isFocusable is true.
     */
    public static int pickRandomIndex(boolean isFocusable) {
        // Allowed indices are collected first so that the random draw covers only them. With four
        // styles and isFocusable false, the list is [0, 1, 2] and the draw is made over its size
        // of 3.
        ArrayList<Integer> possibilities = new ArrayList<Integer>();
        for (int i = 0; i < TEXT_STYLES.length; i++) {
            if (!isFocusable && isExcluded(i)) {
                continue;
            }
            possibilities.add(i);
        }
        // If every index were excluded, the list would be empty and get would throw
        // IndexOutOfBoundsException.
        return possibilities.get(RandomUtils.nextInt(possibilities.size()));
    }

    /**
     * Creates the icon drawable in the given color.
     */
    static ShapeDrawable createIcon(int color, AdLayoutScale scale) {
        // The icon is drawn in an 88 by 88 coordinate space, which PathShape scales to the
        // drawable's bounds.
        Path pathI = new Path();
        RectF rectMain = new RectF();
        final float outer = 88f;
        final float leftMoon = 0f;
        final float topMoon = 24f;

        // A line runs from (0,24) to (22,24), then the arc sweeps over the top of the circle
        // centered at (44,24) with radius 22, ending at (66,24).
        pathI.moveTo(leftMoon, topMoon);
        rectMain.set(22f, 2f, 66f, 46f);
        pathI.arcTo(rectMain, 180, 180);

        // Rounded corners at the bottom.
        pathI.moveTo(outer, topMoon);
        // Because of the moveTo, arcTo first adds a straight edge from (88,24) down to the start
        // of this bottom-right corner arc, which has a radius of 5.
        rectMain.set(78f, 78f, outer, outer);
        pathI.arcTo(rectMain, 0, 90);

        rectMain.set(0, 78f, 10f, outer);
        pathI.arcTo(rectMain, 90, 90);
        // Returning to (0,24) and closing the contour completes the body outline: the bottom-left
        // corner arc, then the left edge back up.
        pathI.lineTo(leftMoon, topMoon);
        pathI.close();

        // The negative sweep traces this smaller half circle (radius 14, same center) from its
        // right end over the top to its left end, the opposite direction of the top arc.
        rectMain.set(30f, 10f, 58f, 38f);
        pathI.arcTo(rectMain, 0, -180);
        pathI.close();

        // A triangle with corners at (32,40), (32,73) and (61,56.5), pointing to the right.
        pathI.moveTo(32f, 40f);
        pathI.lineTo(32f, 73f);
        pathI.lineTo(61f, 56.5f);
        pathI.close();

        ShapeDrawable drawableI = new ShapeDrawable(new PathShape(pathI, outer, outer));
        // Without a scale, the 44 dp size uses DensityUtils' conversion. With a scale, its own
        // conversion is used, so the icon follows the same scaling as the rest of the layout.
        if (scale == null) {
            drawableI.setIntrinsicHeight(DensityUtils.dpToPxRounded(44f));
            drawableI.setIntrinsicWidth(DensityUtils.dpToPxRounded(44f));
        } else {
            drawableI.setIntrinsicHeight(scale.dpToPxRounded(44f));
            drawableI.setIntrinsicWidth(scale.dpToPxRounded(44f));
        }
        drawableI.getPaint().setColor(color);
        return drawableI;
    }

    /**
     * Builds a banner with icon, title and description on the left and a
     * button on the right; clicking the content reveals the button label.
     */
    static View createBannerView(Context context, OfferAdData ad, AdLayoutScale scale, AdColors colors,
            Drawable buttonIcon, Drawable buttonBackground, int buttonWidth, int iconPadding,
            int buttonMargin, boolean compact, boolean boldTitle, Drawable background) {
        // Every dp size goes through the scale, so the whole banner grows or shrinks together. The
        // 50 dp height is used only to size the button image.
        int padding = scale.dpToPxRounded(4f);
        int iconMargin = scale.dpToPxRounded(8f);
        int bannerHeight = scale.dpToPxRounded(50f);
        int iconSize = scale.dpToPxRounded(42f);
        ImageView icon = new ImageView(context);
        ImageLoader.getInstance().loadImage(icon, ad.offer.iconUrl);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconParams.rightMargin = iconMargin;
        AutoSizeTextView title = new AutoSizeTextView(context);
        title.setMaxLines(1);
        if (boldTitle) {
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
        }
        title.setText(ad.offer.title);
        // Compact mode shrinks the text (title 13 instead of 16, description 10 instead of 13) but
        // lets the description take two lines instead of one.
        title.setTextSize(scale.scaleTextSize(compact ? 13f : 16f));
        title.setTextColor(colors.textColor);
        AutoSizeTextView description = new AutoSizeTextView(context);
        description.setMaxLines(compact ? 2 : 1);
        description.setText(ad.offer.description);
        description.setTextSize(scale.scaleTextSize(compact ? 10f : 13f));
        description.setTextColor(colors.textColor);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(title);
        texts.addView(description);
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textsParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(icon, iconParams);
        content.addView(texts, textsParams);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Reserving buttonWidth on the right keeps the content from extending under the button,
        // which is aligned to the parent's right edge.
        contentParams.rightMargin = buttonWidth;
        // For example, a buttonWidth of 120 px and a buttonMargin of 5 px give an image 110 px
        // wide, with a height of bannerHeight minus 10.
        int doubleMargin = buttonMargin * 2;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        TextView label = new TextView(context);
        // Text 23 is looked up for the device locale's language. The label starts as GONE and
        // appears only when the content's click handler reveals it.
        label.setText(LocalizedText.getText(23, language));
        label.setTextSize(scale.scaleTextSize(16f));
        label.setTextColor(colors.buttonTextColor);
        label.setMaxLines(1);
        label.setVisibility(View.GONE);
        label.setPadding(scale.dpToPxRounded(16f), 0, scale.dpToPxRounded(8f), 0);
        ImageView buttonImage = new ImageView(context);
        buttonImage.setImageDrawable(buttonIcon);
        buttonImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        buttonImage.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth - doubleMargin,
                bannerHeight - doubleMargin));
        LinearLayout button = new LinearLayout(context);
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.addView(label);
        button.addView(buttonImage);
        // The animator wraps the button so the label reveal can resize it. The content's click
        // handler receives both the label and the animator.
        TransitionAnimator resizer = new TransitionAnimator(button);
        content.setOnClickListener(new AdViewClickHandler(label, resizer));
        // Only the button carries the offer's click listener; clicks on the content just reveal
        // the label.
        button.setOnClickListener(ad.offer.clickListener);
        DeviceCompat.getInstance().setBackground(button, buttonBackground);
        // With a positive margin, the button wraps its height and is centered vertically between
        // the margins. With a margin of zero, it fills the banner's height.
        int buttonHeight = buttonMargin > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonParams.leftMargin = buttonMargin;
        buttonParams.rightMargin = buttonMargin;
        // The content is added before the button, so the button is drawn on top where the two
        // overlap.
        RelativeLayout banner = new RelativeLayout(context);
        DeviceCompat.getInstance().setBackground(banner, background);
        banner.addView(content, contentParams);
        banner.addView(button, buttonParams);
        return banner;
    }

    /**
     * Wraps content in a full-size RelativeLayout and sets a click on the content to pass second,
     * first, the container and an animator, in that order, to ViewRepositionListener. Content must
     * not already have a parent, or addView throws IllegalStateException.
     */
    static RelativeLayout createExpandableContainer(LinearLayout content, TextView first, TextView second) {
        RelativeLayout container = new RelativeLayout(content.getContext());
        container.addView(content, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TransitionAnimator resizer = new TransitionAnimator(container);
        content.setOnClickListener(new ViewRepositionListener(second, first, container, resizer));
        return container;
    }

    /**
     * Turns the text view into the call-to-action button: bold default typeface, centered text on
     * up to two lines, the theme's button text color, and the content's click listener.
     */
    static void styleButton(TextView button, AdContent info) {
        button.setMaxLines(2);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(info.colors.buttonTextColor);
        button.setText(info.buttonText);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        button.setOnClickListener(info.clickListener);
    }

    /**
     * Only design 3 of BannerRenderer, the image banner, shows the offer's image.
     */
    static boolean usesImage(int design) {
        return design == 3;
    }

    /**
     * The design used when the chosen one is invalid or does not fit the offer.
     */
    static int defaultDesign(boolean hasImage) {
        // defaultDesign(true) gives 3, the only design usesImage accepts; defaultDesign(false)
        // gives 2.
        return hasImage ? 3 : 2;
    }

    /**
     * Correct only while EXCLUDED_INDICES remains sorted.
     */
    public static boolean isExcluded(int i) {
        return Arrays.binarySearch(EXCLUDED_INDICES, i) >= 0;
    }

    /**
     * Scales each color channel to two thirds; the result is opaque.
     */
    static int darkenColor(int color) {
        // Each channel is masked in place, multiplied by 2, divided by 3 and masked again; the
        // largest product, 0x1fe0000, fits easily in an int. For example, 0xff58a802 becomes
        // 0xff3a7001. The input's alpha is dropped and replaced with 0xff.
        int redGreen = (0xff0000 & ((color & 0xff0000) * 2 / 3)) | 0xff000000
                | (0xff00 & ((color & 0xff00) * 2 / 3));
        return ((color & 0xff) * 2 / 3 & 0xff) | redGreen;
    }

}
