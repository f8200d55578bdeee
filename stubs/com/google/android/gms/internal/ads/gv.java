// Stand-in for the Google Mobile Ads SDK: a tag of the SDK's request builders.
package com.google.android.gms.internal.ads;

public class gv {
}
