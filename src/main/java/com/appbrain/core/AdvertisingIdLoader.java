/*
 * Reads the advertising id and the limit-ad-tracking flag from Google Play services into an
 * AdvertisingIdInfo.
 */
package com.appbrain.core;

import android.content.Context;

import java.io.IOException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

final class AdvertisingIdLoader {
    /**
     * The Play services call blocks, so callers run this off the main thread; IOException passes
     * through, while both Play services availability errors become an IllegalStateException with
     * no message or cause.
     */
    static AdvertisingIdInfo loadAdvertisingIdInfo(Context context) throws IOException {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdvertisingIdInfo(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            throw new IllegalStateException();
        }
    }
}
