/*
 * Tracks the full-screen state of the app-open ad held by AppOpenAdManager. Showing sets the
 * shared static isShowingAd flag; dismissal clears the flag and the stored ad and starts a new
 * load. A failure to show changes nothing.
 */
package app.photoedit.ui;

import callback.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onAdDismissed() {
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        appOpenAdManager.loadAd();
    }

    @Override
    public final void onAdFailedToShow() {
    }

    @Override
    public final void onAdShowed() {
        AppOpenAdManager.isShowingAd = true;
    }
}
