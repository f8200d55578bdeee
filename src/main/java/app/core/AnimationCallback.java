package app.core;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Kind 0: the fade-in of a PopupTask's popup view; it shows the view at the start and drops the
 * finished animator at the end.
 */
public final class AnimationCallback extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(View view) {
        ((PopupTask) target).host.anchorView.setVisibility(0);
    }

    @Override
    public void onAnimationEnd(View view) {
        PopupOwner host = ((PopupTask) target).host;
        host.anchorView.setAlpha(1.0f);
        host.animator.setListener(null);
        host.animator = null;
    }
}
