// Stand-in for the Google Mobile Ads SDK: the native ad loader. Every load answers "no fill"
// to the builder's ad listener; the native-ad listener is never called.
package ads;

import com.google.android.gms.ads.AdRequest;

import k4.c_2;

public class AdLoader {
    public final c_2 adListener;

    public AdLoader(c_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                adListener.b(NoFill.error());
            }
        });
    }
}
