// Stand-in for the Google Mobile Ads SDK: the app-open ad. vd.a(...) always answers "no fill"
// through the callback's failure method, so no instance is ever handed out; showing does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.AdRequestBundleWrapper;
import ads.NoFill;
import callback.FullScreenContentCallback;
import remote.RemoteWrapper;

public class vd {
    /** The remote ad that shows itself. */
    public final Remote a = new Remote();
    /** Holds the full-screen content callback of the show. */
    public final CallbackHolder b = new CallbackHolder();

    protected vd() {
    }

    public static void a(Context context, String adUnitId, AdRequestBundleWrapper request, final n61 callback) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                callback.a(NoFill.error());
            }
        });
    }

    public static final class CallbackHolder {
        public FullScreenContentCallback a;
    }

    public static final class Remote {
        /** Shows the ad over the wrapped activity: nothing to show in the stand-in. */
        public void K0(RemoteWrapper activity, CallbackHolder callbacks) throws RemoteException {
        }
    }
}
