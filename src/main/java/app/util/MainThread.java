/*
 * Hands out the main-thread Handler that MainThreadUtils provides.
 */
package app.util;

import android.os.Handler;

import helpers.MainThreadUtils;

public final class MainThread {
    public static Handler handler() {
        return MainThreadUtils.mainHandler();
    }
}
