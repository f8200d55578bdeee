package app.glide.manager;

import android.view.View;

import fragment.HostActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches each registered activity's decor view until the first frame has been drawn.
 */
public final class FirstFrameTracker implements ActivityTracker {
    public final Set views = new HashSet();
    public volatile boolean drawn;

    @Override
    public void register(HostActivity activity) {
        if (drawn) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        if (views.add(view)) {
            view.getViewTreeObserver().addOnDrawListener(new DrawListener(this, view));
        }
    }
}
