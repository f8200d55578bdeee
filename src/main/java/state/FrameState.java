package state;

import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the first frame has been drawn, and whether waiting for it is used at all.
 */
public final class FrameState {
    public static final boolean supported = Build.VERSION.SDK_INT >= 26;
    public static final boolean enabled = false;
    public static volatile FrameState instance;
    public final AtomicBoolean firstFrameDrawn = new AtomicBoolean(false);

    public static FrameState getInstance() {
        if (instance == null) {
            synchronized (FrameState.class) {
                if (instance == null) {
                    instance = new FrameState();
                }
            }
        }
        return instance;
    }
}
