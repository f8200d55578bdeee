package app.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static volatile Handler handler;

    public static Handler handler() {
        if (handler == null) {
            synchronized (MainThread.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
