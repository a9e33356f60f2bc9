// Stand-in for the AdMob SDK's (Google Mobile Ads) initialization status, under the obfuscated name the game receives.
package u0;

public class b_2 {
}
