// Stand-in for the Google Mobile Ads SDK: a module record (a: which kind of source c holds,
// b: a status, c: the source), as the signal graph and the font fetch read it.
package com.google.android.gms.internal.ads;

public final class lq0 {
    public int a;
    public int b;
    public Object c;

    public lq0(int b, Object c) {
        this.b = b;
        this.c = c;
    }

    /** The package name of the source, or null when it has none. */
    public String z() {
        if (c instanceof kr) {
            return ((kr) c).a;
        }
        if (c instanceof xr) {
            return ((xr) c).a;
        }
        return null;
    }

    /** Marks the source as read; nothing to do in the stand-in. */
    public void a() {
    }
}
