// Stand-in for the Google Mobile Ads SDK: client-side flags; j() reads one. All are FALSE.
package com.google.android.gms.internal.ads;

public final class mi {
    public static final mi a = new mi();
    public static final mi b = new mi();
    public static final mi j = new mi();

    private mi() {
    }

    public Object j() {
        return Boolean.FALSE;
    }
}
