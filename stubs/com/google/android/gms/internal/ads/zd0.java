// Stand-in for the Google Mobile Ads SDK: the background executor module.
package com.google.android.gms.internal.ads;

public interface zd0 {
}
