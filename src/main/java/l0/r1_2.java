package l0;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Collects changes to a copy of some window insets.
 */
public final class r1_2 {
    public final WindowInsetsCompat.Builder builder;

    public r1_2(WindowInsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    /**
     * Replaces the system window insets.
     */
    public void g(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
