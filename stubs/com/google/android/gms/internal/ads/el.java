// Stand-in for the Google Mobile Ads SDK: wraps the app's native-ad-loaded listener for the
// loader. No native ad ever loads in the stand-in, so the listener is never called.
package com.google.android.gms.internal.ads;

public final class el {
    public el(int kind, Object listener) {
    }
}
