// Stand-in for the Google Mobile Ads SDK: the application context dependency of the signal graph.
package com.google.android.gms.internal.ads;

public class uy {
}
