/*
 * Base for ad layouts that turn OfferAdData into a View; the full-width flag is fixed at
 * construction, false for the no-argument constructor, and read through isFullWidth.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;

public abstract class AdTemplate {
    private final boolean fullWidth;

    protected AdTemplate() {
        fullWidth = false;
    }

    protected AdTemplate(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }
    protected abstract View createView(Context context, OfferAdData adContent);

    final boolean isFullWidth() {
        return fullWidth;
    }
}
