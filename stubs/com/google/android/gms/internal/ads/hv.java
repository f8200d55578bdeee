// Stand-in for the Google Mobile Ads SDK: the default request-builder tag (a).
package com.google.android.gms.internal.ads;

public final class hv {
    public static final gv a = new gv();
}
