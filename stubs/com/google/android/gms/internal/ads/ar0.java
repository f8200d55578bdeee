// Stand-in for the Google Mobile Ads SDK: a provider of one part of the module record.
package com.google.android.gms.internal.ads;

public class ar0 implements cl1 {
    public ar0(lq0 module) {
    }
}
