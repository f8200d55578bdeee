// Stand-in for the Google Mobile Ads SDK: the parent component of the signal graph (d: the context, f: a shared source,
// r: the token source, M: the client info source).
package com.google.android.gms.internal.ads;

public class hz {
    public uy d;
    public cl1 f;
    public cl1 r;
    public cl1 M;
}
