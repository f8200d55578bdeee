// Stand-in for the Google Mobile Ads SDK: load timing callbacks (f: success, k: failure).
package com.google.android.gms.internal.ads;

public interface ay0 {
    void f(int format, long startTime);

    void k(String message, int format, long startTime);
}
