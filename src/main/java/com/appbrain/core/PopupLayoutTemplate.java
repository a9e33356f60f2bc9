/*
 * Implementations build either layout from the same context and OfferwallViews. isAvailable
 * answers on its own, without building any layout.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.ViewGroup;

public interface PopupLayoutTemplate {
    /**
     * Creates the layout of an ad.
     *
     * @param context The context to use to create the views
     * @param views Views that the ad layout should include.
     * @return The ad content view.
     */
    ViewGroup createLayout(Context context, OfferwallViews views);

    /**
     * Compact counterpart of createLayout, taking the same context and views.
     */
    ViewGroup createCompactLayout(Context context, OfferwallViews views);

    /**
     * Returns whether an ad UI can be displayed.
     */
    boolean isAvailable();
}
