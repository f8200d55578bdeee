// Stand-in for the Google Mobile Ads SDK: builds a native AdLoader for an ad unit.
package ads;

import android.content.Context;

import adclient.AdLoaderClient;
import k4.c_2;

public class AdLoaderBuilder {
    public final AdLoaderClient client = new AdLoaderClient();
    public c_2 adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    public AdLoaderBuilder setAdListener(c_2 listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(adListener);
    }
}
