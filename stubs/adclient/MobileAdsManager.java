// Stand-in for the Google Mobile Ads SDK: the process-wide ads initializer MyApplication drives.
// Its state is guarded by lock; the settings manager is made under settingManagerLock.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.RequestConfiguration;
import handlers.InitListener;

public final class MobileAdsManager {
    private static MobileAdsManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public AdSettingManager settingManager;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /** The adapter status: the stand-in has no mediation adapters. */
    public Map<String, String> getInitializationStatus() {
        return Collections.emptyMap();
    }

    public void ensureSettingManager(Context context) throws RemoteException {
        if (settingManager == null) {
            settingManager = new AdSettingManager();
        }
    }

    public void startInitialization(Context context) {
        AdSettingManager manager;
        synchronized (settingManagerLock) {
            manager = settingManager;
        }
        manager.initialize(context);
    }

    /** Marks the SDK ready and tells every queued listener. */
    public void finishInitialization() {
        List<InitListener> waiting;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : waiting) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }
}
