// Stand-in for the Unity Ads SDK's banner size.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /** In dp. */
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
