// Stand-in for the Google Mobile Ads SDK: a provider node of the signal graph built from its inputs.
package com.google.android.gms.internal.ads;

public class eo0 implements cl1 {
    public eo0(Object... inputs) {
    }
}
