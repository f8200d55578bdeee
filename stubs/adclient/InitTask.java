// Stand-in for the Google Mobile Ads SDK: runs MobileAdsManager.startInitialization on an
// executor (kind 0: the shared pool, 1: the single background thread; both do the same).
package adclient;

import android.content.Context;

public final class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public InitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
