// Stand-in for Google Play services: a status code; e is "API unavailable" (17).
package com.google.android.gms.common.api;

public final class Status {
    public static final Status e = new Status(17);
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
