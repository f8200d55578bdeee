// Stand-in for the Google Mobile Ads SDK: a banner load run on a background executor; it loads
// the same way as a direct load.
package app.viewcompat;

import android.content.Context;

import ads.AdRequestBundleWrapper;
import app.ads.AdFormatType;
import app.support.AdRequestCallback;
import com.google.android.gms.internal.ads.br;

public final class BannerLoadRunnable implements Runnable {
    public final Context context;
    public final AdFormatType format;
    public final AdRequestBundleWrapper request;
    public final AdRequestCallback callback;

    public BannerLoadRunnable(Context context, AdFormatType format, AdRequestBundleWrapper request, Object unused, AdRequestCallback callback, int kind, int flags) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new br(context, format, request.requestData, null, 0).p(callback);
    }
}
