// Stand-in for the Google Mobile Ads SDK: the banner view under the name SelectSuitActivity uses.
package ads;

import android.content.Context;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
