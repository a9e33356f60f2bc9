// Stand-in for the AdMob SDK's (Google Mobile Ads) ad error, under the obfuscated name the game uses.
package q0;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
