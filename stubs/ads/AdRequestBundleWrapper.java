// Stand-in for the Google Mobile Ads SDK: the ad request built from an AdRequestBundle.
package ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBundleWrapper extends AdRequest {
    /** The builder this request was made from. */
    public final AdRequestBundle requestData;

    public AdRequestBundleWrapper(AdRequestBundle bundle) {
        this.requestData = bundle;
    }
}
