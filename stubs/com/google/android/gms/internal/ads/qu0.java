// Stand-in for the Google Mobile Ads SDK: a signal module.
package com.google.android.gms.internal.ads;

public interface qu0 {
}
