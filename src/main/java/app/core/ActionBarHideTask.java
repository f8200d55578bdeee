/*
 * Finishes an action bar show or hide animation on the owning ActionBarDelegate, and mode selects
 * which cleanup runs. Mode 0 ends a hide: it resets translations, makes the container gone and
 * clears the running animation. It then delivers any onDestroy that ActionModeImpl.finish deferred
 * while the bar was hidden, and asks the overlay to re-apply insets. Every other mode only clears
 * the running animation and requests a new layout of the container.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;

import app.anim.AnimationListener;
import app.view.ModeCallback;

public final class ActionBarHideTask extends AnimationListener {
    public final int mode;
    public final ActionBarDelegate owner;

    public ActionBarHideTask(ActionBarDelegate owner, int mode) {
        super(null);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        int type = this.mode;
        ActionBarOverlayLayout overlay;
        ModeCallback callback;
        ActionBarDelegate trans = this.owner;
        switch (type) {
            case 0: {
                // Content and container are reset together, but only when the content view was
                // animated along with the bar and one exists.
                if(trans.animateContent && (trans.contentView != null)) {
                    trans.contentView.setTranslationY(0f);
                    trans.container.setTranslationY(0f);
                }
                trans.container.setVisibility(View.GONE);
                trans.container.setTransitioning(false);
                trans.currentAnimation = null;
                // ActionModeImpl.finish stores these fields when the bar was hidden. Clearing them
                // after the call makes sure onDestroy is delivered only once.
                callback = trans.deferredCallback;
                if(callback != null) {
                    callback.onDestroy(trans.deferredMode);
                    trans.deferredMode = null;
                    trans.deferredCallback = null;
                }
                overlay = trans.overlayLayout;
                if(overlay != null) {
                    // Without this request, the overlay would keep insets that still account for
                    // the now-gone bar.
                    ViewCompat.requestApplyInsets(overlay);
                }
                return;
            }
            default: {
                trans.currentAnimation = null;
                trans.container.requestLayout();
            }
        }
    }
}
