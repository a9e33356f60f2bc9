package com.appbrain.core;

import android.view.View;

/**
 * Forwards every click on the attached view to PromoPanel.handleClick.
 */
final class ClickHandler implements View.OnClickListener {
    ClickHandler(PromoPanel panel) {
        owner = panel;
    }

    final PromoPanel owner;

    @Override
    public final void onClick(View view) {
        PromoPanel.handleClick(owner);
    }
}
