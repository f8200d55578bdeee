// Stand-in for the Google Mobile Ads SDK: the app settings JSON (e) and its update time (f).
package com.google.android.gms.internal.ads;

public final class nu {
    public final String e;
    public final long f;

    public nu(String json, long updatedMillis) {
        this.e = json;
        this.f = updatedMillis;
    }
}
