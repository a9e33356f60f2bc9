/*
 * Builds a horizontal row for a 320x50 design: a two-line title that takes the spare width and a
 * button sized to its text. The row is coloured with backgroundTop and is clickable as a whole.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.async.DeviceCompat;
import graphics.BorderDrawableFactory;

/**
 * Flat text banner: the title on a plain background with a plain button at its right.
 */
final class PlainAdViewFactory implements AdViewFactory {
  @Override
  public final View createView(Context context, AdContent content) {
    // The sizes below are in units of the 320x50 design, and AdLayoutScale converts them for the
    // actual ad size.
    AdLayoutScale scale = content.computeScale(320, 50);
    // One 8 dp margin, rounded to pixels, serves as the title's side margins and the button's
    // horizontal padding.
    int margin = scale.dpToPxRounded(8);
    TextView title = new TextView(context);
    title.setMaxLines(2);
    title.setText(content.text);
    title.setTextSize(scale.scaleTextSize(14));
    title.setTextColor(content.colors.textColor);
    title.setGravity(Gravity.CENTER_VERTICAL);
    TextView button = new TextView(context);
    AdLayouts.styleButton(button, content);
    button.setTextSize(scale.scaleTextSize(13));
    button.setPadding(margin, 0, margin, 0);
    // buttonTop is passed for both of the first two colours and buttonBorder as the third, with
    // the last two arguments 0 and 0f.
    DeviceCompat.getInstance().setBackground(button, BorderDrawableFactory.create(
        content.colors.buttonTop, content.colors.buttonTop, content.colors.buttonBorder, 0, 0f));
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    DeviceCompat.getInstance().setBackground(row, new ColorDrawable(content.colors.backgroundTop));
    // Width 0 with weight 1 gives the title all the space the button leaves, so a long title wraps
    // within two lines instead of pushing the button out.
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
        ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    titleParams.leftMargin = margin;
    titleParams.rightMargin = margin;
    row.addView(title, titleParams);
    row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // The listener is set on the row only. The TextViews are not clickable by default, so taps on
    // them reach the row.
    row.setOnClickListener(content.clickListener);
    return row;
  }
}
