package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menus.MenuCallback;

/**
 * A menu presenter: c is the menu it presents, e the callback told of closes and submenus.
 */
public class n_2 {
    public MenuBuilder c;
    public MenuCallback e;
}
