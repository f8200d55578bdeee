// Stand-in for the Google Mobile Ads SDK: the remote settings manager. Initializing needs no
// network here, so it reports completion at once.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.go;

public final class AdSettingManager {
    public InitListenerAdapter initListener;

    public void setInitListener(InitListenerAdapter listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(go creator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationTask configuration) throws RemoteException {
    }

    public void initialize(Context context) {
        initListener.onInitialized();
    }
}
