// Stand-in for the AdMob SDK's (Google Mobile Ads) interstitial ad, under the obfuscated name the game casts to; the same ad as interstitial.FullscreenAd.
package y0;

public class a_2 extends interstitial.FullscreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }
}
