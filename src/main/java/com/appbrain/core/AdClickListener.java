/*
 * Handles a click on one popup candidate: it opens the candidate's target through ClickNavigator
 * with its click parameters, records stats only when the candidate is trackable, tells registered
 * callbacks that the screen's ad was clicked, and then closes the screen through its back action.
 */
package com.appbrain.core;

import android.app.Activity;
import android.view.View;

final class AdClickListener implements View.OnClickListener {
    final AppPopupScreen owner;
final Candidate candidate;
final String url;
AdClickListener(AppPopupScreen screen, Candidate candidate, String url) {
        owner = screen;
this.candidate = candidate;
this.url = url;
}

@Override
public final void onClick(View v) {
        Activity activity = owner.getActivity();
        ClickNavigator.open(activity, candidate.packageName, new ClickParams(candidate.trackable,
                candidate.offerId, url, candidate.clickUrl, candidate.index));
        if (candidate.trackable) {
            EventQueueHolder.instance.recordStats(candidate.offerId, url, candidate.clickUrl);
        }
        CallbackRegistry.dispatch(owner.getAdId(), EventKind.AD_CLICKED);
        owner.onBackPressed();
    }

}
