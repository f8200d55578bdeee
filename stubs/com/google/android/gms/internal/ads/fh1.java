// Stand-in for the helper the copied library code calls under this name before an unreachable
// `throw null`: B() only receives the value that could not be handled.
package com.google.android.gms.internal.ads;

public final class fh1 {
    private fh1() {
    }

    public static void B(Object value) {
    }
}
