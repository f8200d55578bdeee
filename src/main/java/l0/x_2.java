package l0;

import android.view.View;

/**
 * Window insets control through the view itself (before API 30).
 */
public final class x_2 {
    public final View view;

    public x_2(View view) {
        this.view = view;
    }
}
