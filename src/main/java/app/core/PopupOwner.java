package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import core.PanelEntry;

/**
 * A window's menu and popup host: its panels, the action-mode popup and the queued panel work.
 */
public abstract class PopupOwner {
    public int pendingFlags;
    public boolean pendingShow;
    public PopupWindow popupWindow;
    public View anchorView;
    public ViewPropertyAnimatorCompat animator;
    public boolean awaitLayout;
    public View layoutView;
    public PanelEntry[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    /**
     * Runs the queued work for one panel feature id.
     */
    public abstract void runAction(int featureId);

    /**
     * The top inset the window content should use for these insets.
     */
    public abstract int adjustTopInset(WindowInsetsCompat insets, Rect rect);

    public abstract void closeMenu(MenuBuilder menu);

    public abstract Window.Callback getWindowCallback();

    public abstract void notifyPanelClosed(int featureId, PanelEntry panel, MenuBuilder menu);

    public abstract void closePanel(PanelEntry panel, boolean doCallback);
}
