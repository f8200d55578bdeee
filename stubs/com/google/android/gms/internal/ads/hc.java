// Stand-in for the Google Mobile Ads SDK: a request-building step (kind 3 turns the signals into the request parcel).
package com.google.android.gms.internal.ads;

public class hc {
    public hc(Object owner, int kind, Object input) {
    }
}
