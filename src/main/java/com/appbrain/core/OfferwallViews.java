/*
 * Plain holder of public references to the views of one offerwall item, from title and price text
 * to image views and a progress bar; the constructor sets none of them.
 */
package com.appbrain.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class OfferwallViews {
    public TextView titleView;
    public TextView descriptionView;
    public TextView ctaView;
    public TextView badgeView;
    public TextView priceView;
    public TextView ratingView;
    public AspectImageView aspectImage;
    public ImageView imageView;
    public LinearLayout container;
    public ProgressBar progressBar;

    public OfferwallViews(OfferwallStyle style) {
    }
}
