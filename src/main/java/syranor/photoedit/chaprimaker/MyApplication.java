/*
 * Starts the mobile ads SDK when the application is created, then constructs AppOpenAdManager. A
 * state check under the manager's lock decides whether this call queues its listener behind an
 * initialization already running, only queries the status of a finished one, or claims the start
 * for itself. Only the claiming call configures the setting manager under a second lock. It then
 * runs initialization on one of two executors or on the calling thread, depending on flag values.
 */
package syranor.photoedit.chaprimaker;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.vu;

import ads.RequestConfiguration;

import app.photoedit.ui.AppOpenAdManager;
import handlers.InitListener;

import adclient.AdSettings;
import adclient.InitTask;
import adclient.InitListenerAdapter;
import adclient.MobileAdsManager;
import adclient.RequestConfigurationTask;

import logging.AdLogger;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        InitListener initListener = new InitListener();
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        // only the first caller goes on to start the initialization
        boolean startInitialization = false;
        Object obj = adsManager.lock;
        synchronized (obj) {
            // When initialization has already finished, the status is queried and discarded, and
            // the listener is not added.
            if (adsManager.isInitializing) {
                adsManager.listeners.add(initListener);
            } else if (adsManager.isInitialized) {
                adsManager.getInitializationStatus();
            } else {
                adsManager.isInitializing = true;
                adsManager.listeners.add(initListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (adsManager.settingManagerLock) {
                try {
                    adsManager.ensureSettingManager(this);
                    adsManager.settingManager.setInitListener(new InitListenerAdapter(adsManager));
                    adsManager.settingManager.setAdapterCreator(new go());
                    RequestConfiguration requestConfiguration = adsManager.requestConfiguration;
                    // The request configuration is sent only when at least one of the two tags
                    // differs from -1.
                    if (!(requestConfiguration.tagForChildDirectedTreatment == -1 && requestConfiguration.tagForUnderAgeOfConsent == -1)) {
                        try {
                            adsManager.settingManager.setRequestConfiguration(new RequestConfigurationTask(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLogger.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    AdLogger.warn("MobileAdsSettingManager initialization failed", e2);
                }
                kh.a(this);
                // Both executor branches also require the same kh.J9 value from
                // AdSettings.instance.flags, and InitTask receives 0 or 1 to match the executor
                // used.
                if (((Boolean) mi.a.j()).booleanValue() && ((Boolean) AdSettings.instance.flags.a(kh.J9)).booleanValue()) {
                    AdLogger.info("Initializing on bg thread");
                    vu.a.execute(new InitTask(adsManager, this, 0));
                } else if (((Boolean) mi.b.j()).booleanValue() && ((Boolean) AdSettings.instance.flags.a(kh.J9)).booleanValue()) {
                    vu.b.execute(new InitTask(adsManager, this, 1));
                } else {
                    AdLogger.info("Initializing on calling thread");
                    adsManager.startInitialization(this);
                }
            }
        }
        // Runs on every path, including when initialization was only queued or had already
        // finished.
        new AppOpenAdManager(this);
    }
}
