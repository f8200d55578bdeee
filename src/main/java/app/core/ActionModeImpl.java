/*
 * An action mode whose title, subtitle, custom view and optional-title flag are all read from or
 * written to the delegate's contextView. Its ModeMenu reports selections and mode changes back to
 * this object, which forwards them to the ModeCallback. The methods that act on the mode first
 * check that owner.actionMode is still this, so a mode that has been replaced does nothing. finish
 * detaches the callback and animates the bar out. When the bar is hidden, it instead leaves
 * onDestroy for ActionBarHideTask to deliver when the hide ends.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import app.menu.MenuCallback;
import app.menu.ModeMenu;
import app.view.ActionModeBase;
import app.view.ModeCallback;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {
    public final ActionBarDelegate owner;
    public final Context context;
    public ModeCallback callback;
    public WeakReference viewRef;
    public final ModeMenu menu;

    public ActionModeImpl(ActionBarDelegate owner, Context context, CallbackWrapper callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        ModeMenu modeMenu = new ModeMenu(context);
        modeMenu.defaultShowAsAction = 1;
        this.menu = modeMenu;
        // The menu calls onMenuItemSelected and onMenuModeChange on this object.
        this.menu.callback = this;
    }

    @Override  // ActionModeBase
    public final void finish() {
        ActionBarDelegate trans = this.owner;
        // Only the current mode may finish. Because actionMode is nulled at the end, a second call
        // returns here.
        if(trans.actionMode != this) {
            return;
        }
        // While the bar is hidden, the mode and its callback are parked on the delegate.
        // ActionBarHideTask mode 0 calls onDestroy later and clears them.
        if(trans.barHidden) {
            trans.deferredMode = this;
            trans.deferredCallback = this.callback;
        }
        else {
            this.callback.onDestroy(this);
        }
        // Once this is null, onMenuItemSelected returns false and onMenuModeChange returns early.
        this.callback = null;
        trans.animateToMode(false);
        ActionBarContextView contextView = trans.contextView;
        contextView.closeMode();
        // Restores the delegate's own hide-on-scroll setting on the overlay.
        trans.overlayLayout.setHideOnContentScrollEnabled(trans.hideOnContentScroll);
        trans.actionMode = null;
    }

    @Override  // ActionModeBase
    public final View getCustomView() {
        WeakReference ref = this.viewRef;
        // A weak reference is used so the mode does not keep the view alive. The result is null if
        // no view was set or if the view was collected.
        View view = ref == null ? null : ((View)ref.get());
        return view;
    }

    @Override  // ActionModeBase
    public final ModeMenu getMenu() {
        return this.menu;
    }

    @Override  // ActionModeBase
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override  // ActionModeBase
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override  // ActionModeBase
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override  // ActionModeBase
    public final void invalidate() {
        if(this.owner.actionMode != this) {
            return;
        }
        ModeMenu modeMenu = this.menu;
        // The callback's menu changes are applied as one batch. The finally block makes sure
        // updates resume even if onPrepare throws.
        modeMenu.suspendUpdates();
        try {
            this.callback.onPrepare(this, modeMenu);
        }
        finally {
            modeMenu.resumeUpdates();
        }
    }

    @Override  // ActionModeBase
    public final boolean isTitleOptional() {
        return this.owner.contextView.isTitleOptional();
    }

    @Override  // ActionModeBase
    public final void setCustomView(View customView) {
        this.owner.contextView.setCustomView(customView);
        this.viewRef = new WeakReference(customView);
    }

    @Override  // ActionModeBase
    public final void setSubtitle(int subtitleId) {
        // The resource id is resolved with the owner's context, then passed to the CharSequence
        // overload.
        this.setSubtitle(this.owner.context.getResources().getString(subtitleId));
    }

    @Override  // ActionModeBase
    public final void setSubtitle(CharSequence subtitle) {
        this.owner.contextView.setSubtitle(subtitle);
    }

    @Override  // ActionModeBase
    public final void setTitle(int titleId) {
        this.setTitle(this.owner.context.getResources().getString(titleId));
    }

    @Override  // ActionModeBase
    public final void setTitle(CharSequence title) {
        this.owner.contextView.setTitle(title);
    }

    @Override  // MenuCallback
    public final void onMenuModeChange(ModeMenu modeMenu) {
        if(this.callback == null) {
            return;
        }
        // Runs onPrepare again so the menu reflects the new mode before the overflow menu is
        // shown.
        this.invalidate();
        this.owner.contextView.showOverflowMenu();
    }

    @Override  // ActionModeBase
    public final void setTitleOptionalHint(boolean optional) {
        this.titleOptionalHint = optional;
        this.owner.contextView.setTitleOptional(optional);
    }

    @Override  // MenuCallback
    public final boolean onMenuItemSelected(ModeMenu modeMenu, MenuItem item) {
        ModeCallback current = this.callback;
        if(current != null) {
            // Returns the callback's answer. After finish it returns false, because the callback
            // is then null.
            return current.onItemClicked(this, item);
        }
        return false;
    }
}
