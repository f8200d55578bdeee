// Stand-in for the Google Mobile Ads SDK: the package info signal.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

public class ao0 {
    public ao0(cn items, gv tag, String packageName, PackageInfo packageInfo) {
    }
}
