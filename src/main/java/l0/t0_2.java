package l0;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class t0_2 {
    public static final java.util.WeakHashMap a = new java.util.WeakHashMap();

    /**
     * The view's property animator.
     */
    public static ViewPropertyAnimatorCompat a(View view) {
        return ViewCompat.animate(view);
    }
}
