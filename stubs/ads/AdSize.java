// Stand-in for the Google Mobile Ads SDK: a banner size. The stand-in's banners take no room, so
// it holds no dimensions.
package ads;

import android.content.Context;

public class AdSize {
    /** The adaptive banner size for the given width in dp. */
    public static AdSize fromWidth(Context context, int widthDp) {
        return new AdSize();
    }
}
