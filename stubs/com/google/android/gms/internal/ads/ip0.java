// Stand-in for the Google Mobile Ads SDK: the request list signal.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ip0 {
    public ip0(z_2 data, gv tag, List list, int kind) {
    }
}
