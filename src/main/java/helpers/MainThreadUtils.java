/*
 * Main-thread helpers: a guard that rejects calls made off the main looper, a lazily built
 * main-thread Handler shared by all callers, and a list copy for iteration.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;

public final class MainThreadUtils {
    public static volatile Handler handler;

    public static void checkMainThread() {
        // A thread with no looper gets null from myLooper, which also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static Handler mainHandler() {
        if (handler == null) {
            // Checked twice so that only the first callers take the lock; volatile makes the
            // finished Handler visible to other threads.
            synchronized (MainThreadUtils.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    /**
     * A copy of the collection, safe to iterate while the original changes.
     */
    public static ArrayList snapshot(Collection collection) {
        return new ArrayList(collection);
    }
}
