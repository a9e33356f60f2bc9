/*
 * Builds an arrow-icon text banner sized against a 320 x 50 reference: a downward arrow drawn as a
 * scaled path, a bordered button and a vertical background gradient, all handed to AdLayouts to
 * assemble.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.View;

import graphics.BorderDrawableFactory;

final class ArrowBannerTemplate extends AdTemplate {
	ArrowBannerTemplate(byte marker) {
	}

	@Override
	public final View createView(Context context, OfferAdData adData) {
		// Side of the box the path coordinates are drawn in; PathShape scales that box to the
		// drawable's bounds.
		float boxSize = 38.0f;
		AdLayoutScale scale = adData.computeScale(320, 50);
		// Uses a fresh AdColors rather than taking colours from adData.
		AdColors c = new AdColors();
		int iconSize = scale.dpToPxRounded(50);
		int iconPadding = scale.dpToPxRounded(4);
		int buttonMargin = scale.dpToPxRounded(4);
		// The path is drawn in a 38 x 38 box, and PathShape stretches it to the drawable's bounds,
		// here 48 dp square inside a 50 dp icon slot.
		ShapeDrawable shape = new ShapeDrawable(new PathShape(getPath(), boxSize, boxSize));
		shape.setIntrinsicHeight(scale.dpToPxRounded(48));
		shape.setIntrinsicWidth(scale.dpToPxRounded(48));
		shape.getPaint().setColor(c.iconColor);
		int c1 = c.buttonTop;
		int c2 = c.buttonBottom;
		// The border uses the button's colours, with an outline darkened from the bottom colour, 1
		// dp wide and with no corner radius.
		Drawable border = BorderDrawableFactory.create(c1, c2,
				AdLayouts.darkenColor(c2),
				scale.dpToPxRounded(1), 0f);
		GradientDrawable bg = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						c.backgroundTop, c.backgroundBottom, });
		return AdLayouts.createBannerView(context, adData,
				scale, c, shape, border, iconSize,
				iconPadding, buttonMargin,
				true, true, bg);
	}

	/**
	 * A downward arrow in the 38 x 38 box: shaft from x 14 to 23, head from x 9 to 29, tip at (19,
	 * 30).
	 */
	private static Path getPath() {
		// The margins in the box are 7 above, 8 below and 9 on each side, so the arrow sits about
		// centred.
		Path shape = new Path();
		shape.moveTo(14, 7);
		shape.lineTo(23, 7);
		shape.lineTo(23, 19);
		shape.lineTo(29, 19);
		shape.lineTo(19, 30);
		shape.lineTo(9, 19);
		shape.lineTo(14, 19);
		shape.close();
		return shape;
	}
}
