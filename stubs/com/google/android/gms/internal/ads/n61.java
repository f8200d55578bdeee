// Stand-in for the Google Mobile Ads SDK: the load callback of full-screen ads (interstitial,
// app open): a() on failure, b() with the loaded ad.
package com.google.android.gms.internal.ads;

import k4.m_2;

public abstract class n61 {
    public abstract void a(m_2 loadAdError);

    public abstract void b(Object ad);
}
