// Stand-in for the Google Mobile Ads SDK: AdSize under the name SelectSuitActivity uses.
package ads;

import android.content.Context;

public class BannerSize extends AdSize {
    public static BannerSize adaptiveSize(Context context, int widthDp) {
        return new BannerSize();
    }
}
