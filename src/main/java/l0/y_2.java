package l0;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Window insets control through the platform WindowInsetsController (API 30 and later).
 */
public final class y_2 {
    public final WindowInsetsController controller;

    public y_2(WindowInsetsController controller) {
        this.controller = controller;
    }

    public y_2(View view) {
        this.controller = view.getWindowInsetsController();
    }
}
