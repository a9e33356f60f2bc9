/*
 * Builds a banner view scaled against a 320 by 50 layout. The icon and layout come from AdLayouts
 * with AdColors, and a rectangular button and background get shaders from factories that receive
 * this template.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import graphics.BorderDrawableFactory;

/**
 * Makes shape banner ads.
 */
final class ShapeBannerFactory extends AdTemplate {

  /**
   * The byte parameter is ignored.
   */
  ShapeBannerFactory(byte unused) {}

  @Override
  public final View createView(Context context, OfferAdData adData) {
    // Later dp sizes, such as the 50 dp height and 12 dp margin, are converted to pixels through
    // this scale.
    AdLayoutScale scale = adData.computeScale(320, 50);
    AdColors colors = new AdColors();

    int height = scale.dpToPxRounded(50.0F);
    int margin = scale.dpToPxRounded(12.0F);

    ShapeDrawable icon = AdLayouts.createIcon(colors.iconColor, scale);
    // The button and the background each get their own drawable and shader factory, and both
    // factories receive this template.
    ShapeDrawable buttonShape = new ShapeDrawable(new RectShape());
    buttonShape.setShaderFactory(new ShapeButtonShaderFactory(this));
    // Only the button drawable is wrapped by BorderDrawableFactory; the background is passed on as
    // is.
    Drawable buttonBackground = BorderDrawableFactory.wrap(buttonShape);

    ShapeDrawable background = new ShapeDrawable(new RectShape());
    background.setShaderFactory(new BackgroundShaderFactory(this));
    return AdLayouts.createBannerView(context, adData, scale, colors, icon,
                                  buttonBackground, height, margin, 0, false,
                                  true, background);
  }

}
