/*
 * An abstract contract for an action mode; subclasses keep the title, subtitle, menu and custom
 * view, and ModeCallback methods receive the mode itself.
 */
package app.view;

import android.view.MenuInflater;
import android.view.View;

import app.menu.ModeMenu;

/**
 * An action mode: a contextual bar with its own title, menu and optional custom view.
 */
public abstract class ActionModeBase {
    public boolean titleOptionalHint;

    public ActionModeBase() {
    }

    public abstract void finish();

    public abstract View getCustomView();

    /**
     * Returns a ModeMenu, which can hold item-change updates until they are resumed.
     */
    public abstract ModeMenu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    /**
     * Title and subtitle each have two setters: one takes a string resource id, the other takes
     * the text itself.
     */
    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptionalHint(boolean titleOptional);
}
