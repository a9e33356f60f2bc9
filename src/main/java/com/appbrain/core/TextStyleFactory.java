/*
 * Builds a banner view in which a text block and a styled button sit side by side in a horizontal
 * row. The row's background is a top-to-bottom gradient under an OffsetDrawable layer.
 * AdLayouts.createExpandableContainer wraps the row together with a second, identically styled
 * button. All sizes come from a scale computed against a 320 by 50 dp reference. styleView gives
 * both buttons the same shadowed, bordered background, text size, padding and minimum height.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import graphics.BorderDrawableFactory;
import app.async.AutoSizeTextView;
import app.async.DeviceCompat;

/**
 * Banner layout with a text next to a styled button.
 */
final class TextStyleFactory implements AdViewFactory {

	TextStyleFactory(byte marker) {
	}

	private static void styleView(TextView v, AdContent c, AdLayoutScale scale, int paddingVertical) {
		float strokeWidth = scale.scaleDimension(0.5f);
		int paddingRight = scale.dpToPxRounded(4);
		// Padding is the inset shadow margin plus the caller's value; with both at 8 px, the text
		// sits 16 px from each edge, 8 px of that inside the shadow area.
		int padding = paddingVertical + paddingRight;
		AdColors colors = c.colors;
		Drawable bgDrawable = BorderDrawableFactory.create(colors.buttonTop, colors.buttonBottom,
				colors.buttonBorder, scale.dpToPxRounded(1.4f), strokeWidth);
		PaintDrawable shadowDrawable = new PaintDrawable();
		// The blur radius equals the inset width, so the outer blur draws into the margin the
		// InsetDrawable leaves around the button.
		shadowDrawable.getPaint().setMaskFilter(new BlurMaskFilter(paddingRight, BlurMaskFilter.Blur.OUTER));
		shadowDrawable.getPaint().setColor(0x80000000);

		// Shadow comes first so the bordered background is drawn over it.
		InsetDrawable insetDrawable = new InsetDrawable(new LayerDrawable(new Drawable[] {
				shadowDrawable, bgDrawable,
		}), paddingRight);

		DeviceCompat.getInstance().setBackground(v, insetDrawable);
		AdLayouts.styleButton(v, c);
		v.setTextSize(scale.scaleTextSize(13));
		v.setPadding(padding, padding, padding,
				padding);
		v.setMinHeight(scale.dpToPxRounded(40));
	}

	@Override
	public final View createView(Context context, AdContent content) {
		AutoSizeTextView textView;
		final AdLayoutScale scale = content.computeScale(320, 50);
		int paddingBetweenButtons = scale.dpToPxRounded(4);
		int paddingBetweenIconAndText = scale.dpToPxRounded(10);
		int iconWidth = content.height / 2;
		int buttonPadding = scale.dpToPxRounded(16);
		// A content height of 100 px with buttonPadding 32 px gives iconWidth 50 and buttonWidth
		// 114; both go to OffsetDrawable with the paddings.
		int buttonWidth = buttonPadding * 2 + content.height / 2;
		textView = new AutoSizeTextView(context);
		textView.setMaxLines(2);
		textView.setText(content.text);
		textView.setTextSize(scale.scaleTextSize(13));
		textView.setTextColor(content.colors.textColor);
		textView.setTypeface(Typeface.SERIF);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		// The text's left margin is the icon gap plus the button padding; its right margin is the
		// gap between buttons.
		LinearLayout.LayoutParams textParams = textParams(paddingBetweenIconAndText + buttonPadding,
				paddingBetweenButtons);
		AutoSizeTextView moreButton = new AutoSizeTextView(context);
		TextView learnMoreButton = new TextView(context);
		styleView(moreButton, content, scale,
				paddingBetweenButtons);
		styleView(learnMoreButton, content, scale,
				paddingBetweenButtons);
		// Zero width plus weights lets the row split its space: text weight 2 against button
		// weight 1 gives the text two thirds.
		LinearLayout.LayoutParams t3Params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		t3Params.weight = 1;
		t3Params.gravity = Gravity.CENTER_VERTICAL;
		// The button's right margin mirrors the text's left margin.
		t3Params.rightMargin = textParams.leftMargin;
		Drawable background = new OffsetDrawable(this, content,
				buttonPadding, paddingBetweenIconAndText, buttonWidth,
				iconWidth);
		GradientDrawable gradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						content.colors.backgroundTop, content.colors.backgroundBottom, });
		// Gradient first, so the offset layer draws over it.
		Drawable ld = new LayerDrawable(new Drawable[] { gradient, background });
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.HORIZONTAL);
		DeviceCompat.getInstance().setBackground(l, ld);
		l.setPadding(0, paddingBetweenButtons, 0, paddingBetweenButtons);
		l.addView(textView, textParams);
		l.addView(moreButton, t3Params);
		LinearLayout root = l;
		// learnMoreButton is never added to the row; it goes to the container alongside
		// moreButton.
		return AdLayouts.createExpandableContainer(root, moreButton, learnMoreButton);
	}

	private static LinearLayout.LayoutParams textParams(int paddingLeft, int paddingRight) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.weight = 2;
		params.leftMargin = paddingLeft;
		params.rightMargin = paddingRight;
		return params;
	}
}
