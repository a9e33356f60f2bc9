// Stand-in for the AdMob SDK's (Google Mobile Ads) full-screen content callback, under the obfuscated name the game extends.
package q0;

public abstract class h_2 {
    /** The player closed the ad. */
    public void a() {
    }

    /** The ad could not be shown. */
    public void b(a_2 adError) {
    }

    /** The ad is showing. */
    public void d() {
    }
}
