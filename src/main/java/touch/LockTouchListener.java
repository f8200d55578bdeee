package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the suit editor's lock layer while it is locked: it takes every touch, so none reaches
 * the person view underneath.
 */
public final class LockTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
