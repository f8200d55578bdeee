// Stand-in for the Google Mobile Ads SDK: the listener the setting manager reports the end of
// initialization to; it hands the report on to the MobileAdsManager.
package adclient;

public final class InitListenerAdapter {
    public final MobileAdsManager manager;

    public InitListenerAdapter(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.finishInitialization();
    }
}
