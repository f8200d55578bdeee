/*
 * On each draw of the watched view, posts a PostDrawRemover to the main handler, which records the
 * first frame and detaches this listener.
 */
package app.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import helpers.MainThreadUtils;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {

    public final FirstFrameTracker parent;
    public final View view;

    public DrawListener(FirstFrameTracker firstFrameTracker, View view) {
        this.parent = firstFrameTracker;
        this.view = view;
    }

    @Override
    public void onDraw() {
        // The platform does not allow an OnDrawListener to be removed while onDraw is running, so
        // removal is posted instead.
        PostDrawRemover postDrawRemover = new PostDrawRemover(this, this);
        MainThreadUtils.mainHandler().post(postDrawRemover);
    }
}
