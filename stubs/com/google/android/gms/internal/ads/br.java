// Stand-in for the Google Mobile Ads SDK: a direct ad load; p() answers "no fill".
package com.google.android.gms.internal.ads;

import ads.NoFill;
import app.support.AdRequestCallback;

public final class br {
    public br(Object... args) {
    }

    public void p(final AdRequestCallback callback) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(NoFill.error());
            }
        });
    }
}
