// Stand-in for the AdMob SDK's (Google Mobile Ads) initialization-complete listener, under the obfuscated name the game implements.
package u0;

public interface c_2 {
    void a(b_2 status);
}
