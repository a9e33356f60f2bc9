/*
 * An immutable value that holds an offer's texts, icon URL and click handler. Nothing checks for
 * null, so each field is exactly what the caller passed.
 */
package com.appbrain.core;

import android.view.View;

/**
 * One offer as a banner shows it: title, description, icon and what a click does.
 */
public final class OfferInfo {
  public final String title;
  public final String description;
  public final String iconUrl;
  public final View.OnClickListener clickListener;

  public OfferInfo(String title, String description, String iconUrl,
      View.OnClickListener clickListener) {
    this.title = title;
    this.description = description;
    this.iconUrl = iconUrl;
    this.clickListener = clickListener;
  }
}
