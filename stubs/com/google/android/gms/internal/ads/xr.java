// Stand-in for the Google Mobile Ads SDK: another app info source (a: package name, f: package info, e: a list).
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

import java.util.List;

public class xr {
    public String a;
    public PackageInfo f;
    public List e;
}
