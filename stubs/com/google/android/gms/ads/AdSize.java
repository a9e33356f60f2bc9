// Stand-in for the AdMob SDK's (Google Mobile Ads) banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** In dp. */
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked (dp), 50 dp high, or 90 dp from a width of 728 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        // The SDK's height depends on the device's screen; this stub looks only at the width and
        // ignores context.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
