// Stand-in for the Google Mobile Ads SDK: a listener told an ad event code.
package com.google.android.gms.internal.ads;

public interface pr0 {
    void d3(int code);
}
