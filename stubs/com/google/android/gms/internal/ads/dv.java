// Stand-in for the Google Mobile Ads SDK: the ad info of a request.
package com.google.android.gms.internal.ads;

public class dv {
}
