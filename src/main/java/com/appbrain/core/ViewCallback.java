/*
 * Handles an asynchronous result in one of two ways chosen by the constructor. Kind 0 passes the
 * result, as a candidate list, to AppPopupScreen.showCandidates along with the popup's views and
 * the template's availability. Kind 1 ignores the result and attaches the offer's click listener
 * to the image. Fields are stored as Object and cast back according to the kind.
 */
package com.appbrain.core;

import android.widget.ImageView;

import app.async.ResultCallback;

final class ViewCallback implements ResultCallback {
    final Object owner;
final Object target;
final Object data;
public final int kind;
public ViewCallback(AppPopupScreen screen, OfferwallViews content, PopupLayoutTemplate result) {
        kind = 0;
        owner = screen;
target = content;
data = result;
}

@Override
public final void onResult(Object result) {
        switch(kind) {
            case 0: {
                CandidateList candidates = (CandidateList)result;
                AppPopupScreen.showCandidates((AppPopupScreen)owner, candidates, (OfferwallViews)target,
                    ((PopupLayoutTemplate)data).isAvailable());
            }
                break;
            case 1: {
                ((ImageView)target).setOnClickListener(((OfferAdData)data).offer.clickListener);
            }
                break;
        }
    }

public ViewCallback(ImageAdTemplate owner, ImageView image, OfferAdData ad) {
        kind = 1;
this.owner = owner;
target = image;
data = ad;
}

}
