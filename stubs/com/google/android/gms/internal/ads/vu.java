// Stand-in for the Google Mobile Ads SDK: the SDK's executors (a: a pool, b: one background
// thread).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class vu {
    public static final ExecutorService a = Executors.newCachedThreadPool();
    public static final ExecutorService b = Executors.newSingleThreadExecutor();

    private vu() {
    }
}
