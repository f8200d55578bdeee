/*
 * Hears a ModeMenu's mode changes and item selections, answering each pick with a boolean.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuModeChange(ModeMenu menu);

    boolean onMenuItemSelected(ModeMenu menu, MenuItem item);
}
