package core;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One window panel: its feature id and the menu it shows.
 */
public final class PanelEntry {
    public int featureId;
    public MenuBuilder menu;
}
