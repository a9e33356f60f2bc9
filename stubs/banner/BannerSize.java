// Stand-in for the AdMob SDK's (Google Mobile Ads) banner size, under the name the game uses.
package banner;

import android.content.Context;

public final class BannerSize {
    /** In dp. */
    public final int width;
    public final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked (dp), 50 dp high, or 90 dp from a width of 728 dp. */
    public static BannerSize fromWidth(Context context, int width) {
        return new BannerSize(width, width >= 728 ? 90 : 50);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
