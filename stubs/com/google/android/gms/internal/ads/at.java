// Stand-in for the Google Mobile Ads SDK: a listener told an ad failure code.
package com.google.android.gms.internal.ads;

public interface at {
    void E(int code);
}
