// Stand-in for the Google Mobile Ads SDK: the request configuration.
package com.google.android.gms.internal.ads;

public class mt0 {
}
