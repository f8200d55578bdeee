// Stand-in for the Google Mobile Ads SDK: AdSize under the name MyImageActivity and
// PreviewActivity use.
package ads;

import android.content.Context;

public class AdSizeHelper extends AdSize {
    public AdSizeHelper(int width, int height) {
        super(width, height);
    }

    public static AdSizeHelper getAdSize(Context context, int widthDp) {
        return new AdSizeHelper(widthDp, ADAPTIVE_HEIGHT);
    }
}
