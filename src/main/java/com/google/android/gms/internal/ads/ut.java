package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * The app's positional view-binding holder: slot a is the layout root, b to i and x hold the nine
 * views in the order the constructor gets them. kind records which screen built it.
 */
public final class ut {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object x;

    public ut(View a, View b, View c, View d, View e, View f, View g, View h, View i, View x, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.x = x;
    }
}
