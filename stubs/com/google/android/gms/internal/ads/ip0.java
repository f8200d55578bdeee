// Stand-in for the Google Mobile Ads SDK: the request list signal.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ip0 {
    public final z_2 data;
    public final gv tag;
    public final List list;
    public final int kind;

    public ip0(z_2 data, gv tag, List list, int kind) {
        this.data = data;
        this.tag = tag;
        this.list = list;
        this.kind = kind;
    }
}
