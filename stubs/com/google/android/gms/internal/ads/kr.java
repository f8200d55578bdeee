// Stand-in for the Google Mobile Ads SDK: an app info source (a: package name, c: package info, g: a list).
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

import java.util.List;

public class kr {
    public String a;
    public PackageInfo c;
    public List g;
}
