// Stand-in for the Google Mobile Ads SDK: a supplier of the request's second input future.
package com.google.android.gms.internal.ads;

public class tk1 {
    public Object i() {
        return uu0.of(null);
    }
}
