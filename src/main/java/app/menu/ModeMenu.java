package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An action mode's menu; callback hears its mode changes and item picks.
 */
public class ModeMenu extends MenuBuilder {
    public int defaultShowAsAction;
    public MenuCallback callback;

    public ModeMenu(Context context) {
        super(context);
    }

    /**
     * Holds item-change updates until resumeUpdates.
     */
    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
