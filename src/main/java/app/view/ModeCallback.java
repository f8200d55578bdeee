/*
 * Told of an action mode's prepare, item clicks and destruction, with the mode itself passed in.
 */
package app.view;

import android.view.MenuItem;

import app.menu.ModeMenu;

public interface ModeCallback {
    void onDestroy(ActionModeBase mode);

    boolean onPrepare(ActionModeBase mode, ModeMenu menu);

    boolean onItemClicked(ActionModeBase mode, MenuItem item);
}
