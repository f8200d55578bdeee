/*
 * Runs on the main thread after a draw. It marks the first frame as drawn in the FrameState
 * singleton and on the tracker, then removes the draw listener from the view's tree observer and
 * clears the tracker's view collection.
 */
package app.glide.manager;

import android.view.ViewTreeObserver;

import helpers.MainThreadUtils;
import state.FrameState;

public final class PostDrawRemover implements Runnable {

    public final DrawListener owner;
    public final ViewTreeObserver.OnDrawListener listener;

    public PostDrawRemover(DrawListener drawListener, ViewTreeObserver.OnDrawListener onDrawListener) {
        this.owner = drawListener;
        this.listener = onDrawListener;
    }

    @Override
    public void run() {
        DrawListener drawListener = owner;
        FrameState frameState = FrameState.getInstance();
        MainThreadUtils.checkMainThread();
        frameState.firstFrameDrawn.set(true);
        drawListener.parent.drawn = true;
        drawListener.view.getViewTreeObserver().removeOnDrawListener(listener);
        drawListener.parent.views.clear();
    }
}
