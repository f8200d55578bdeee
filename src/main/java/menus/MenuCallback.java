/*
 * Receives appcompat menu-close events and submenu selections, the latter answering with a
 * boolean.
 */
package menus;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuBuilder menu);
}
