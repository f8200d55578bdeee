// Stand-in for the Google Mobile Ads SDK: AdSize under the name MyImageActivity and
// PreviewActivity use.
package ads;

import android.content.Context;

public class AdSizeHelper extends AdSize {
    public static AdSizeHelper getAdSize(Context context, int widthDp) {
        return new AdSizeHelper();
    }
}
