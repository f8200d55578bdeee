// Stand-in for the Google Mobile Ads SDK: a provider in the SDK's signal graph.
package com.google.android.gms.internal.ads;

public interface cl1 {
}
