// Stand-in for the AdMob SDK's (Google Mobile Ads) interstitial load callback, under the obfuscated name the game extends.
package y0;

public abstract class b_2 {
    /** The load failed. */
    public void a(q0.i_2 loadAdError) {
    }

    /** The load succeeded; ad is a y0.a_2. */
    public void b(Object ad) {
    }
}
