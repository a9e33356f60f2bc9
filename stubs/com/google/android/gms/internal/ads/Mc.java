// Stand-in for the AdMob SDK's (Google Mobile Ads) SDK entry, under the obfuscated name the game uses.
package com.google.android.gms.internal.ads;

import adstub.StubSettings;
import android.content.Context;

import com.google.android.gms.ads.h_2;

public final class Mc {
    private static Mc instance;

    /** The SDK's single instance. */
    public static synchronized Mc d() {
        if (instance == null) instance = new Mc();
        return instance;
    }

    /** Takes the request configuration; nothing here reads it, so it is not kept. */
    public void k(h_2 requestConfiguration) {
    }

    /** Initializes the SDK; the listener hears later on the main looper. */
    public void i(Context context, String appId, final u0.c_2 listener) {
        if (listener != null) StubSettings.post(() -> listener.a(new u0.b_2()));
    }
}
