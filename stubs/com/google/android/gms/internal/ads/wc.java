// Stand-in for Google Play services: the base of a remote service proxy (b: the remote binder,
// c: the interface descriptor); s1() starts a request parcel, Y2() sends it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class wc {
    public IBinder b;
    public String c;

    public Parcel s1() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(c);
        return parcel;
    }

    /** Sends the parcel; a remote failure comes back as an unchecked exception. */
    public void Y2(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
