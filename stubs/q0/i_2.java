// Stand-in for the AdMob SDK's (Google Mobile Ads) load error, under the obfuscated name the game uses.
package q0;

public class i_2 extends a_2 {
    /** The code a load gets when no ad is available. */
    public static final int NO_FILL = 3;

    public i_2(int code, String message) {
        super(code, message);
    }

    public static i_2 noFill() {
        return new i_2(NO_FILL, "No fill.");
    }
}
