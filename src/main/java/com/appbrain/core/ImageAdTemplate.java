/*
 * Makes an ImageView per ad, asks the shared ImageLoader to load it from ad.label with a
 * ViewCallback holding this template, the view and the ad, then returns the view.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import app.async.ImageLoader;

final class ImageAdTemplate extends AdTemplate {

  ImageAdTemplate(byte unused) {}

  @Override
  public final View createView(Context context, final OfferAdData ad) {
    final ImageView imageView = new ImageView(context);
    ImageLoader.getInstance().loadImage(imageView, ad.label,
        new ViewCallback(this, imageView, ad));
    return imageView;
  }
}
