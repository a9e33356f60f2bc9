package com.appbrain.core;

import android.app.Activity;
import android.view.View;

final class AdClickListener implements View.OnClickListener {
    final AdScreen owner;
final ClickConfig config;
final String url;
AdClickListener(AdScreen screen, ClickConfig trackingInfo, String url) {
        owner = screen;
config = trackingInfo;
this.url = url;
}

@Override
public final void onClick(View v) {
        // The activity is fetched before onBackPressed closes the screen; stats are recorded only
        // for tracked clicks, and the screen closes last.
        Activity activity = owner.getActivity();
        ClickDispatcher.open(activity, config.destination, new ClickRequest(config.tracked,
                config.adType, url, config.extra, config.flag));
        if (config.tracked) {
            EventQueueHolder.instance.recordStats(config.adType, url, config.extra);
        }
        CallbackRegistry.dispatch(owner.getAdId(), EventKind.AD_CLICKED);
        owner.onBackPressed();
    }

}
