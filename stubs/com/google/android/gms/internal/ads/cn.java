// Stand-in for the Google Mobile Ads SDK and Data Transport runtime: a small function object
// (J reads transport contexts from a cursor) also used as an empty signal-list builder.
package com.google.android.gms.internal.ads;

public final class cn {
    public static final cn J = new cn(0);

    public cn(int kind) {
    }
}
