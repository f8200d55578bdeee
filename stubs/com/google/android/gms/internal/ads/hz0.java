// Stand-in for the Google Mobile Ads SDK: an LMD overlay event (a: the code, b: the ad unit).
package com.google.android.gms.internal.ads;

public class hz0 {
    public int a;
    public String b;
}
