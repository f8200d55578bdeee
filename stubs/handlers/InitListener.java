// Stand-in for the Google Mobile Ads SDK: the initialization-complete listener MyApplication
// queues with MobileAdsManager. The app does nothing once the SDK reports it is ready.
package handlers;

import java.util.Map;

public class InitListener {
    public void onInitializationComplete(Map<String, String> status) {
    }
}
