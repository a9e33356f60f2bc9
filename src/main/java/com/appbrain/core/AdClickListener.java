package com.appbrain.core;

import android.app.Activity;
import android.view.View;

final class AdClickListener implements View.OnClickListener {
    final AppPopupScreen owner;
final Candidate config;
final String url;
AdClickListener(AppPopupScreen screen, Candidate trackingInfo, String url) {
        owner = screen;
config = trackingInfo;
this.url = url;
}

@Override
public final void onClick(View v) {
        // The activity is fetched before onBackPressed closes the screen; stats are recorded only
        // for tracked clicks, and the screen closes last.
        Activity activity = owner.getActivity();
        ClickNavigator.open(activity, config.packageName, new ClickParams(config.trackable,
                config.offerId, url, config.clickUrl, config.index));
        if (config.trackable) {
            EventQueueHolder.instance.recordStats(config.offerId, url, config.clickUrl);
        }
        CallbackRegistry.dispatch(owner.getAdId(), EventKind.AD_CLICKED);
        owner.onBackPressed();
    }

}
