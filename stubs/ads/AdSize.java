// Stand-in for the Google Mobile Ads SDK: a banner size in dp.
package ads;

import android.content.Context;

public class AdSize {
    /** The height the stand-in gives an adaptive banner, in dp. */
    static final int ADAPTIVE_HEIGHT = 50;

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive banner size for the given width in dp. */
    public static AdSize fromWidth(Context context, int widthDp) {
        return new AdSize(widthDp, ADAPTIVE_HEIGHT);
    }
}
