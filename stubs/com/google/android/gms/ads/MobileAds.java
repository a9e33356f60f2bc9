// Stand-in for the AdMob SDK's (Google Mobile Ads) entry point.
package com.google.android.gms.ads;

import adstub.StubSettings;
import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Takes the request configuration; nothing here reads it, so it is not kept. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }

    /** Initializes the SDK; the listener hears later on the main looper. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // Unlike the SDK, no adapter starts, and the listener gets a bare anonymous status.
        if (listener != null) StubSettings.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
