// Stand-in for the Google Mobile Ads SDK: the native ad loader. Every load answers "no fill"
// to the builder's ad listener; the native-ad listener is never called.
package ads;

import com.google.android.gms.ads.AdRequest;

import adclient.AdLoaderClient;
import k4.c_2;

public class AdLoader {
    public final AdLoaderClient client;
    public final c_2 adListener;

    public AdLoader(AdLoaderClient client, c_2 adListener) {
        this.client = client;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final c_2 listener = adListener;
        if (listener == null) {
            return;
        }
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                listener.b(NoFill.error());
            }
        });
    }
}
