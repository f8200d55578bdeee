// Stand-in for the Google Mobile Ads SDK: a small SDK value holder.
package com.google.android.gms.internal.ads;

public class z_2 {
    public z_2(int kind) {
    }
}
