package com.appbrain.core;

import android.view.View;

/**
 * Forwards every click on the attached view to OfferwallPanel.handleClick.
 */
final class ClickHandler implements View.OnClickListener {
    ClickHandler(OfferwallPanel panel) {
        owner = panel;
    }

    final OfferwallPanel owner;

    @Override
    public final void onClick(View view) {
        OfferwallPanel.handleClick(owner);
    }
}
