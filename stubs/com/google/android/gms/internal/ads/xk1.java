// Stand-in for the Google Mobile Ads SDK's provider wrapper: b() hands the provider back as it is
// (the stand-in caches nothing).
package com.google.android.gms.internal.ads;

public final class xk1 {
    private xk1() {
    }

    public static Object b(Object provider) {
        return provider;
    }
}
