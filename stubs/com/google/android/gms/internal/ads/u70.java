// Stand-in for the Google Mobile Ads SDK: a call to hand to one ad event listener.
package com.google.android.gms.internal.ads;

public interface u70 {
    void g(Object listener);
}
