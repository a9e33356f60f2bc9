/*
 * Immutable banner input: the text fields and click listener are final, and the size and colours
 * are passed to ScaledLayout through its constructor.
 */
package com.appbrain.core;

import android.view.View;

/**
 * Layout input for a static text banner: its title, button text, colours, size and click.
 */
public final class AdContent extends ScaledLayout {
  public final String text;
  public final String buttonText;
  public final View.OnClickListener clickListener;

  public AdContent(String text, String buttonText, AdColors colors, int width, int height,
      View.OnClickListener clickListener) {
    super(width, height, colors);
    this.text = text;
    this.buttonText = buttonText;
    // The listener is stored as given, null included.
    this.clickListener = clickListener;
  }
}
