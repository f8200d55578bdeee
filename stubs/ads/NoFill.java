// Stand-in for the Google Mobile Ads SDK: every load of the stand-in ends in "no fill". The
// answer reaches the failure callback on the main thread, after the load call returned, as an
// ad network answer would.
package ads;

import android.os.Handler;
import android.os.Looper;

import k4.m_2;

public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static m_2 error() {
        return new m_2(ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads");
    }

    /** Runs the failure answer on the main thread. */
    public static void answer(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
