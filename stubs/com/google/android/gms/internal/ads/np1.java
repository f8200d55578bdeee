// Stand-in for the Google Mobile Ads SDK: a player.
package com.google.android.gms.internal.ads;

public interface np1 {
}
