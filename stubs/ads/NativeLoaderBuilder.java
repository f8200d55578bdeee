// Stand-in for the Google Mobile Ads SDK: AdLoaderBuilder under the names SelectPhotoCropActivity
// uses (client, withAdListener, NativeLoader).
package ads;

import android.content.Context;

import adclient.AdLoaderClient;
import k4.c_2;

public class NativeLoaderBuilder extends AdLoaderBuilder {
    public final AdLoaderClient client = core;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public NativeLoaderBuilder withAdListener(c_2 listener) {
        setAdListener(listener);
        return this;
    }

    @Override
    public NativeLoader build() {
        return new NativeLoader(adListener);
    }
}
