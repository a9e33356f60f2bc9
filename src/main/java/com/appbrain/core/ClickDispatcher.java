/*
 * Serves four click targets with one listener class: each constructor stores its target and a
 * fixed kind code, and onClick casts the target back according to that code.
 */
package com.appbrain.core;

import android.view.View;

import app.events.AlertMessage;

final class ClickDispatcher implements View.OnClickListener {
    // Selects which target type onClick dispatches to.
    public final int kind;
    /**
     * Held as Object; it only becomes usable through the cast in onClick that matches kind, so
     * kind and the target's type must always agree.
     */
    final
    Object target;

    public ClickDispatcher(AppListView target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(OfferWallView target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(WebOfferView target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(AlertMessage target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 call the view's onButtonClick, 2 reloads the WebOfferView's web view, and
        // any other value, here only 3, dismisses the alert with false as its second argument.
        switch (this.kind) {
            case 0:
                AppListView listView = (AppListView) target;
                listView.onButtonClick();
                return;

            case 1:
                OfferWallView wallView = (OfferWallView) target;
                wallView.onButtonClick();
                return;

            case 2:
                WebOfferView webOfferView = (WebOfferView) target;
                webOfferView.webView.reload();
                return;

            default:
                AlertSliderManager.dismiss((AlertMessage) target, false);
                return;
        }
    }
}
