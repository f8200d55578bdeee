package app.fragment;

import android.util.Log;

/**
 * The fragment manager's log switch.
 */
public final class FragmentLog {
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
