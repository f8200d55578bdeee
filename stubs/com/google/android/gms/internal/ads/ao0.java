// Stand-in for the Google Mobile Ads SDK: the package info signal.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

public class ao0 {
    public final cn items;
    public final gv tag;
    public final String packageName;
    public final PackageInfo packageInfo;

    public ao0(cn items, gv tag, String packageName, PackageInfo packageInfo) {
        this.items = items;
        this.tag = tag;
        this.packageName = packageName;
        this.packageInfo = packageInfo;
    }
}
