package p2;

import java.util.ArrayList;

/**
 * The bar's tab adapter: its tabs, and selecting one of them.
 */
public class x_2 {
    public final ArrayList h = new ArrayList();
    public h_2 selected;

    public void g(h_2 tab, boolean animate) {
        this.selected = tab;
    }
}
