/*
 * Builds a vertical column for a 100 x 100 reference size: a centred title that takes the free
 * height above a full-width button styled from the content's colours, with the content's click
 * listener on the whole column.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.async.DeviceCompat;
import graphics.BorderDrawableFactory;

/**
 * Text banner for narrow, tall space: the title above a full-width button.
 */
final class DefaultAdViewFactory implements AdViewFactory {
  @Override
  public final View createView(Context context, AdContent content) {
    AdLayoutScale scale = content.computeScale(100, 100);
    int padding = scale.dpToPxRounded(4);
    TextView title = new TextView(context);
    title.setText(content.text);
    // Text sizes scale with the banner: 14 for the title and 13 for the button at the reference
    // size.
    title.setTextSize(scale.scaleTextSize(14));
    title.setTextColor(content.colors.textColor);
    title.setGravity(Gravity.CENTER);
    TextView button = new TextView(context);
    AdLayouts.styleButton(button, content);
    button.setTextSize(scale.scaleTextSize(13));
    DeviceCompat.getInstance().setBackground(button, BorderDrawableFactory.create(
        content.colors.buttonTop, content.colors.buttonBottom, content.colors.buttonBorder,
        scale.dpToPxRounded(1), scale.scaleDimension(2)));
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    column.setPadding(padding, padding, padding, padding);
    DeviceCompat.getInstance().setBackground(column, new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {content.colors.backgroundTop, content.colors.backgroundBottom}));
    // A height of 0 with weight 1 makes the title fill whatever the wrapped button leaves.
    column.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,
        1f));
    column.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // Set on the column, so taps anywhere in the banner reach the listener unless a child takes
    // the click.
    column.setOnClickListener(content.clickListener);
    return column;
  }
}
