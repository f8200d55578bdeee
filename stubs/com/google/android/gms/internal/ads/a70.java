// Stand-in for the Google Mobile Ads SDK: a supplier of one value.
package com.google.android.gms.internal.ads;

public interface a70 {
    Object a_7();
}
