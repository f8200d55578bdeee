// Stand-in for the Google Mobile Ads SDK: a provider node of the signal graph built from its inputs.
package com.google.android.gms.internal.ads;

public class j10 implements cl1 {
    public j10(Object... inputs) {
    }
}
