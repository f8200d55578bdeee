// Stand-in for the Google Mobile Ads SDK: a remote ad listener.
package com.google.android.gms.internal.ads;

public interface js {
}
