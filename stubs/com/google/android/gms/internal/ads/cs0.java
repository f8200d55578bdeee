// Stand-in for the Google Mobile Ads SDK: a marker type of the SDK's event plumbing.
package com.google.android.gms.internal.ads;

public interface cs0 {
}
