package app.startup;

import android.content.Context;

import java.util.List;

/**
 * One startup component: its dependencies are created first, then create builds its result.
 */
public interface Initializer {
    Object create(Context context);

    List dependencies();
}
