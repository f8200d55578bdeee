package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menus.MenuCallback;

/**
 * A menu presenter's state: the menu it presents and the callback told of closes and submenus.
 */
public class MenuPresenterState {
    public MenuBuilder menu;
    public MenuCallback callback;
}
