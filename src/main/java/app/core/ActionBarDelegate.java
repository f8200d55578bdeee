package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.view.ModeCallback;

/**
 * The action bar side of an action mode: its views and the mode it shows.
 */
public abstract class ActionBarDelegate {
    public Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer container;
    public ActionBarContextView contextView;
    public View contentView;
    public ActionModeImpl actionMode;
    public ActionModeImpl deferredMode;
    public ModeCallback deferredCallback;
    public boolean barHidden;
    public boolean hideOnContentScroll;
    public boolean animateContent;
    public Object currentAnimation;

    /**
     * Switches the bar to the action mode's context view (true) or back (false).
     */
    public abstract void animateToMode(boolean toActionMode);
}
