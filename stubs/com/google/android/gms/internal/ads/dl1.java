// Stand-in for the Google Mobile Ads SDK: an SDK constant.
package com.google.android.gms.internal.ads;

public final class dl1 {
    public static final int c = 0;
}
