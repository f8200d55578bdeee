// Stand-in for the Google Mobile Ads SDK: the callback of a direct ad load; the stand-in's loads
// always end in onAdFailedToLoad with "no fill".
package app.support;

import k4.m_2;

public abstract class AdRequestCallback {
    public void onAdFailedToLoad(m_2 error) {
    }
}
