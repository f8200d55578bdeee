// Stand-in for the Google Mobile Ads SDK: the banner view under the name MyImageActivity and
// PreviewActivity use.
package ads;

import android.content.Context;

public class AdBannerView extends AdView {
    public AdBannerView(Context context) {
        super(context);
    }
}
