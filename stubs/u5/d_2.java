// Stand-in for Google Play services: the app-set-id service proxy (a: its binder).
package u5;

import android.os.IBinder;

public class d_2 {
    public final IBinder a;

    public d_2(IBinder remote) {
        this.a = remote;
    }
}
