/*
 * Handles the result of an app-open ad load for AppOpenAdManager. b stores the loaded object, cast
 * to vd, as the current ad and sets loadTime to the current epoch milliseconds. a only logs,
 * leaving any earlier ad in place.
 */
package app.photoedit.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.n61;
import com.google.android.gms.internal.ads.vd;

import java.util.Date;


public final class AppOpenAdLoadCallback extends n61 {
    public final AppOpenAdManager owner;

    public AppOpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void a(k4.m_2 adError) {
        Log.d("AppOpenManager", "failed to load");
    }

    @Override
    public final void b(Object obj) {
        vd vdVar = (vd) obj;
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = vdVar;
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
