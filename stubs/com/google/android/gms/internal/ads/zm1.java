// Stand-in for the Google Mobile Ads SDK: a player holding its state (a).
package com.google.android.gms.internal.ads;

public class zm1 implements np1 {
    public final cn1 a = new cn1();
}
