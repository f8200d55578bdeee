// Stand-in for the Google Mobile Ads SDK: the interstitial ad. load() always answers "no fill"
// through the callback's failure method, so no instance is ever handed out; show() does nothing.
package v4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.n61;

import ads.NoFill;

public class InterstitialAd {
    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final n61 callback) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                callback.a(NoFill.error());
            }
        });
    }

    public void show(Activity activity) {
    }
}
