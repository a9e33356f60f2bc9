/*
 * A single factory method turns ad content into a banner view for a context.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of a static text banner.
 */
public interface AdViewFactory {
  View createView(Context context, AdContent content);
}
