// Stand-in for the Google Mobile Ads SDK: the source of request signals; m() gives them for a request bundle.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class bq0 {
    public uu0 m(Bundle bundle) {
        return uu0.of(bundle);
    }
}
