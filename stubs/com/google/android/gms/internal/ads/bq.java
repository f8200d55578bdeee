// Stand-in for the Google Mobile Ads SDK: an ad view that can be told whether it is visible.
package com.google.android.gms.internal.ads;

public class bq {
    public void o(boolean visible) {
    }
}
