// Stand-in for the Kotlin intrinsics the copied library code calls under this name: null checks
// of parameters (f) and expressions (e), and null-safe equality (a).
package com.google.android.gms.internal.ads;

public final class cc1 {
    private cc1() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }
}
