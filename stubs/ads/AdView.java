// Stand-in for the Google Mobile Ads SDK: the banner view. It is a plain empty View; a load gets
// "no fill", so nothing is ever shown in it.
package ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Empty until an ad is shown, and none ever is: it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Requests a banner: no listener is set on these views, so the "no fill" goes nowhere. */
    public void loadAd(AdRequest request) {
    }
}
