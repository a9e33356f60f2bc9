/*
 * After every global layout, passes the center of a text view's on-screen visible area to
 * OfferwallPanel.onLayoutVisible, and does nothing while no part of the view is visible.
 */
package com.appbrain.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    LayoutVisibilityListener(OfferwallPanel panel, TextView textView) {
        owner = panel;
        view = textView;
    }

    final TextView view;

    final OfferwallPanel owner;

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        // For example, a visible rectangle from 100,200 to 300,260 reports 200,230.
        if (this.view.getGlobalVisibleRect(rect, new Point())) {
            OfferwallPanel.onLayoutVisible(this.owner, rect.centerX(), rect.centerY());
        }
    }
}
