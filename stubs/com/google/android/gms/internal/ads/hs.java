// Stand-in for the Google Mobile Ads SDK: the proxy of a remote ad listener.
package com.google.android.gms.internal.ads;

public class hs extends wc implements js {
}
