// Stand-in for the Google Mobile Ads SDK: the remote side of a native ad loader. No native ad
// ever loads, so it keeps neither the native-ad listener nor the options the app hands it.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.mj;

public class AdLoaderClient {
    public void addNativeAdListener(el listener) throws RemoteException {
    }

    public void setNativeAdOptions(mj options) throws RemoteException {
    }
}
