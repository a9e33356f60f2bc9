package com.appbrain.core;

import android.content.Context;

import java.io.IOException;

import adid.AdIdFetcher;
import adid.AdIdResult;
import services.UnavailableException;

final class AdvertisingIdLoader {
    /**
     * The limit-ad-tracking flag becomes optOut. An unavailable service is rethrown as
     * IllegalStateException; IOException propagates.
     */
    static AdvertisingIdInfo loadAdvertisingIdInfo(Context context) throws IOException {
        try {
            AdIdResult advertisingIdInfo = AdIdFetcher.fetch(context);
            return new AdvertisingIdInfo(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
        } catch (UnavailableException e) {
            throw new IllegalStateException();
        }
    }
}
