// Stand-in for the AdMob SDK's (Google Mobile Ads) banner ad listener, under the obfuscated name the game extends.
package q0;

public abstract class b_2 {
    /** The banner failed to load. */
    public void f(i_2 loadAdError) {
    }

    /** The banner loaded. */
    public void h() {
    }
}
