/*
 * Immutable pair of an advertising id and the limit-ad-tracking flag that AdvertisingIdLoader
 * reads; toString joins them with one space, as in "id true".
 */
package com.appbrain.core;

final class AdvertisingIdInfo {
    private final String advertisingId;
    private final boolean optOut;

    AdvertisingIdInfo(String advertisingId, boolean optOut) {
        this.advertisingId = advertisingId;
        this.optOut = optOut;
    }

    final String getAdvertisingId() {
        return this.advertisingId;
    }

    final boolean isOptOut() {
        return this.optOut;
    }

    @Override
    public final String toString() {
        return this.advertisingId + " " + this.optOut;
    }
}
