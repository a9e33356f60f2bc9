// Stand-in for the AdMob SDK's (Google Mobile Ads) adapter class, named only as the key of a request's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
