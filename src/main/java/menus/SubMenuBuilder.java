package menus;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A submenu; parentMenu is the menu it opens from.
 */
public class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder parentMenu;

    public SubMenuBuilder(Context context, MenuBuilder parentMenu) {
        super(context);
        this.parentMenu = parentMenu;
    }
}
