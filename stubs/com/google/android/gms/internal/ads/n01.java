// Stand-in for the Google Mobile Ads SDK: an SDK constant.
package com.google.android.gms.internal.ads;

public final class n01 {
    public static final int a = 0;
}
