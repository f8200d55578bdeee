// Stand-in for the Google Mobile Ads SDK: the full-screen content callback of a shown ad.
package callback;

public abstract class FullScreenContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShowed() {
    }
}
