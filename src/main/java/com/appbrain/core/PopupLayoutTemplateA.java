/*
 * Arranges the prebuilt views of one OfferwallViews holder into nested LinearLayouts for an offer
 * popup. The full layout and the compact layout both begin with the same title/image header from
 * buildButtonRow, then stack or group the remaining views. Every method adds the holder's views as
 * children, and Android refuses to add a view that already has a parent, so one holder can feed
 * only one of these layouts unless its views are detached first. isAvailable reports false in
 * every case.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import app.async.DensityUtils;

/**
 * Popup layout with a header row (title left, image right) on top, followed
 * by progress bar, description, call to action, image, rating, price,
 * container and badge below each other.
 */
public class PopupLayoutTemplateA implements PopupLayoutTemplate {

  /**
   * Builds a horizontal row with titleView at its natural size, a weighted spacer, then imageView,
   * so the title sits at the left edge and the image at the right.
   */
  private static ViewGroup buildButtonRow(Context context,
      OfferwallViews views) {
    LinearLayout translayout = new LinearLayout(context);
    translayout.setOrientation(LinearLayout.HORIZONTAL);
    LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    translayout.addView(views.titleView, lpText);
    // Spacer pushes the image to the right edge
    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(0, 0);
    // Weight 1 on the only weighted child gives it all leftover width; for example a 300px row
    // with a 120px title and a 48px image leaves the spacer 132px.
    lps.weight = 1;
    translayout.addView(new View(context), lps);
    // A fresh params object is used so the title and the image do not share one instance.
    lpText = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    translayout.addView(views.imageView, lpText);
    return translayout;
  }

  /**
   * Stacks every view in one column centred horizontally, in this order: header row, progress bar,
   * description, call to action, square image, rating, price, container and badge.
   */
  @Override
  public final ViewGroup createLayout(Context context, final OfferwallViews views) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER_HORIZONTAL);
    // 8dp padding on all four sides, converted to pixels through DensityUtils.
    layout.setPadding(DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8));

    LayoutParams lps;
    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.bottomMargin = DensityUtils.dpToPxRounded(16);
    // The header row must be MATCH_PARENT; with WRAP_CONTENT the row would be only as wide as its
    // content, the spacer would get no width and the image would no longer reach the right edge.
    layout.addView(buildButtonRow(context, views), lps);


    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // 42dp of space separates the progress bar from the description below it.
    lps.bottomMargin = DensityUtils.dpToPxRounded(42);
    layout.addView(views.progressBar, lps);

    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), 0);
    layout.addView(views.descriptionView, lps);
    // Column gravity only positions children narrower than the column, so full-width views like
    // this one need their own gravity to centre their content.
    views.descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);

    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), DensityUtils.dpToPxRounded(16));
    layout.addView(views.ctaView, lps);
    views.ctaView.setGravity(Gravity.CENTER_HORIZONTAL);

    // The image gets a fixed 112dp square rather than its natural size.
    lps = new LayoutParams(DensityUtils.dpToPxRounded(112),
        DensityUtils.dpToPxRounded(112));
    lps.bottomMargin = DensityUtils.dpToPxRounded(16);
    layout.addView(views.aspectImage, lps);
    lps = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), 0);
    layout.addView(views.ratingView, lps);
    views.ratingView.setGravity(Gravity.CENTER_HORIZONTAL);

    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), DensityUtils.dpToPxRounded(16));
    layout.addView(views.priceView, lps);
    views.priceView.setGravity(Gravity.CENTER_HORIZONTAL);

    // The container wraps its content and is centred by the column's gravity.
    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layout.addView(views.container, lps);

    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.topMargin = DensityUtils.dpToPxRounded(16);
    layout.addView(views.badgeView, lps);
    views.badgeView.setGravity(Gravity.CENTER_HORIZONTAL);
    return layout;
  }

  @Override
  public final boolean isAvailable() {
    // Returns false regardless of context or views.
    return false;
  }

  /**
   * Compact variant: header row and progress bar on top, then a row with the 112dp image on the
   * left and a details column on the right, then the badge.
   */
  @Override
  public final ViewGroup createCompactLayout(Context context,
      final OfferwallViews views) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8));
    LayoutParams lps;

    // Button Row
    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The gap under the header is 8dp here instead of the 16dp of the full layout.
    lps.bottomMargin = DensityUtils.dpToPxRounded(8);
    layout.addView(buildButtonRow(context, views), lps);

    // Progress row
    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lps.bottomMargin = DensityUtils.dpToPxRounded(34);
    // The outer layout sets no gravity here, so the progress bar is centred through its own layout
    // params.
    lps.gravity = Gravity.CENTER_HORIZONTAL;
    layout.addView(views.progressBar, lps);

    // Icon, description and details combined to a row
    LayoutParams rowLps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    LayoutParams llps;
    {
      // Icon
      llps = new LayoutParams(DensityUtils.dpToPxRounded(112),
          DensityUtils.dpToPxRounded(112));
      // The image sits first in the row, at a fixed 112dp square.
      linearLayout.addView(views.aspectImage, llps);

      // Description and details below each other
      llps = new LayoutParams(LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT);
      // MATCH_PARENT after a fixed-width child takes the width that remains; for a 320dp row that
      // leaves 320 - 112 - 8 = 200dp for the details column.
      llps.leftMargin = DensityUtils.dpToPxRounded(8);
      LinearLayout detailsLayout = new LinearLayout(context);
      detailsLayout.setOrientation(LinearLayout.VERTICAL);
      // Centres the details' children within the column's width.
      detailsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      {
        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
            DensityUtils.dpToPxRounded(16), 0);
        detailsLayout.addView(views.descriptionView, lps);
        views.descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);

        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
            DensityUtils.dpToPxRounded(16), DensityUtils.dpToPxRounded(16));
        detailsLayout.addView(views.ctaView, lps);
        views.ctaView.setGravity(Gravity.CENTER_HORIZONTAL);

        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
            DensityUtils.dpToPxRounded(16), 0);
        detailsLayout.addView(views.ratingView, lps);
        views.ratingView.setGravity(Gravity.CENTER_HORIZONTAL);

        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
            DensityUtils.dpToPxRounded(16), DensityUtils.dpToPxRounded(16));
        detailsLayout.addView(views.priceView, lps);
        views.priceView.setGravity(Gravity.CENTER_HORIZONTAL);

        lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailsLayout.addView(views.container, lps);
      }

      // The details column is attached only after all its children are added, using the llps set
      // up before it.
      linearLayout.addView(detailsLayout, llps);

      // The filled row is added last to the outer column, below the progress bar.
      layout.addView(linearLayout, rowLps);
    }


    // Badge
    lps = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    // Only 8dp above the badge, and unlike the full layout no gravity is set on badgeView here.
    lps.topMargin = DensityUtils.dpToPxRounded(8);
    layout.addView(views.badgeView, lps);

    return layout;
  }
}
