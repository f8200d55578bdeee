// Stand-in for the Google Mobile Ads SDK: the ad-signal client; i() creates one, l() starts it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class bb {
    public static bb i(String key, Context context, ExecutorService executor, boolean flag, boolean extraOption) {
        return new bb();
    }

    public void l() {
    }
}
