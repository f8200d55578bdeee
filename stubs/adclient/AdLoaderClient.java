// Stand-in for the Google Mobile Ads SDK: the remote side of a native ad loader; it keeps the
// native-ad listener and the options the app hands it.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.mj;

public class AdLoaderClient {
    public el nativeAdListener;
    public mj nativeAdOptions;

    public void addNativeAdListener(el listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(mj options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
