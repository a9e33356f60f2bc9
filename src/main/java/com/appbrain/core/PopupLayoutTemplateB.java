/*
 * Second popup arrangement over the same OfferwallViews holder. The full layout puts the small
 * image at the top right and moves the title near the bottom, under the price. The compact layout
 * builds a left column of the square image over the title beside a details column, with the
 * progress bar and badge below the row. The views are attached as children, so a holder serves one
 * layout at a time, and isAvailable always reports false.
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
 * Popup layout with the image at the top right, followed by progress bar,
 * description, call to action, image, rating, price, title, container and
 * badge below each other.
 */
public class PopupLayoutTemplateB implements PopupLayoutTemplate {

  /**
   * Returns false regardless of any input.
   */
  @Override
  public final boolean isAvailable() {
    return false;
  }

  /**
   * One column centred horizontally: image at the top right, then progress, description, call to
   * action, square image, rating, price, title, container and badge.
   */
  @Override
  public final ViewGroup createLayout(Context context, OfferwallViews views) {
    LayoutParams lps;

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER_HORIZONTAL);
    layout.setPadding(DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8));

    // Icon
    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // RIGHT gravity overrides the column's CENTER_HORIZONTAL for this child only, pinning the
    // image to the right edge.
    lps.gravity = Gravity.RIGHT;
    layout.addView(views.imageView, lps);

    // Progress
    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // 26dp separates the progress bar from the description.
    lps.bottomMargin = DensityUtils.dpToPxRounded(26);
    layout.addView(views.progressBar, lps);

    // Description
    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), 0);
    layout.addView(views.descriptionView, lps);
    views.descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);

    // CTA button
    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), DensityUtils.dpToPxRounded(16));
    layout.addView(views.ctaView, lps);
    views.ctaView.setGravity(Gravity.CENTER_HORIZONTAL);

    // Big image
    lps = new LayoutParams(DensityUtils.dpToPxRounded(112),
        DensityUtils.dpToPxRounded(112));
    lps.bottomMargin = DensityUtils.dpToPxRounded(16);
    layout.addView(views.aspectImage, lps);

    // Stars
    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), 0);
    layout.addView(views.ratingView, lps);
    views.ratingView.setGravity(Gravity.CENTER_HORIZONTAL);

    // Price + Store information
    lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // Only 8dp below the price, because the title that follows carries its own 16dp bottom margin.
    lps.setMargins(DensityUtils.dpToPxRounded(16), 0,
        DensityUtils.dpToPxRounded(16), DensityUtils.dpToPxRounded(8));
    layout.addView(views.priceView, lps);
    views.priceView.setGravity(Gravity.CENTER_HORIZONTAL);

    // Title
    lps =
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lps.bottomMargin = DensityUtils.dpToPxRounded(16);
    // The title wraps its text and is centred by the column's gravity.
    layout.addView(views.titleView, lps);

    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layout.addView(views.container, lps);

    // Badge
    lps = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    lps.topMargin = DensityUtils.dpToPxRounded(16);
    layout.addView(views.badgeView, lps);
    // Text inside the full-width badge is centred by the badge's own gravity.
    views.badgeView.setGravity(Gravity.CENTER_HORIZONTAL);

    return layout;
  }

  /**
   * Compact variant: a row of a left column and a details column, followed by the progress bar and
   * the badge.
   */
  @Override
  public final ViewGroup createCompactLayout(Context context,
      OfferwallViews views) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8),
        DensityUtils.dpToPxRounded(8));
    LayoutParams lps;

    // Icon, description and details combined to a row
    LayoutParams rowLps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    LayoutParams llps;
    {
      // Left column with icon and title below
      llps = new LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT);
      // The left column wraps its content, so it is as wide as the wider of the 112dp image and
      // the title.
      LinearLayout leftColumn = new LinearLayout(context);
      leftColumn.setOrientation(LinearLayout.VERTICAL);
      {
        lps = new LayoutParams(DensityUtils.dpToPxRounded(112),
            DensityUtils.dpToPxRounded(112));
        lps.bottomMargin = DensityUtils.dpToPxRounded(8);
        leftColumn.addView(views.aspectImage, lps);

        lps = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        // Centres the title under the image inside the left column.
        lps.gravity = Gravity.CENTER_HORIZONTAL;
        leftColumn.addView(views.titleView, lps);
      }
      linearLayout.addView(leftColumn, llps);

      // Description and details below each other
      llps = new LayoutParams(LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT);
      // The details column fills the remaining row width, 16dp to the right of the left column.
      llps.leftMargin = DensityUtils.dpToPxRounded(16);
      LinearLayout detailsLayout = new LinearLayout(context);
      detailsLayout.setOrientation(LinearLayout.VERTICAL);
      {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        {
          lps = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
          // Zero width with weight 1 gives the description all width the imageView leaves; in a
          // 200px row with a 48px image the description gets 152px.
          lps.weight = 1f;
          row.addView(views.descriptionView, lps);
          // The description is forced visible here, whatever visibility it had before.
          views.descriptionView.setVisibility(View.VISIBLE);

          lps = new LayoutParams(LayoutParams.WRAP_CONTENT,
              LayoutParams.WRAP_CONTENT);
          // The imageView keeps its natural size to the right of the description.
          row.addView(views.imageView, lps);
        }
        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        detailsLayout.addView(row, lps);

        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        lps.bottomMargin = DensityUtils.dpToPxRounded(16);
        detailsLayout.addView(views.ctaView, lps);

        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        // Rating and price get no side margins here, unlike in the full layout.
        detailsLayout.addView(views.ratingView, lps);

        lps = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        lps.bottomMargin = DensityUtils.dpToPxRounded(16);
        detailsLayout.addView(views.priceView, lps);

        lps = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        detailsLayout.addView(views.container, lps);
      }

      linearLayout.addView(detailsLayout, llps);

      layout.addView(linearLayout, rowLps);
    }

    // Progress row
    lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lps.bottomMargin = DensityUtils.dpToPxRounded(26);
    // The progress bar now sits below the row and is centred by its own params, since the outer
    // layout sets no gravity.
    lps.gravity = Gravity.CENTER_HORIZONTAL;
    layout.addView(views.progressBar, lps);

    // Badge
    lps = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    // The badge gets 8dp above it, and no gravity is set on it in this variant.
    lps.topMargin = DensityUtils.dpToPxRounded(8);
    layout.addView(views.badgeView, lps);

    return layout;
  }
}
