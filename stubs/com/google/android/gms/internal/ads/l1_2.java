// Stand-in for the Google Mobile Ads SDK: a player event carrying one flag.
package com.google.android.gms.internal.ads;

public class l1_2 {
    public l1_2(int kind, boolean flag) {
    }
}
