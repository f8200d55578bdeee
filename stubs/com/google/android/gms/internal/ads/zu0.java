// Stand-in for the Google Mobile Ads SDK: the stages of building an ad request.
package com.google.android.gms.internal.ads;

public enum zu0 {
    GMS_SIGNALS,
    BUILD_URL,
    HTTP,
    PRE_PROCESS,
    SIGNALS,
    REQUEST_PARCEL
}
