// Stand-in for Google Play services: the binder that receives the app-set-id answer for a task.
package u5;

import android.os.Binder;

public class g_2 extends Binder {
    public g_2(d6.h_2 result) {
    }
}
