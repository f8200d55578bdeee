/*
 * A Glide Lifecycle whose addListener and removeListener forward straight to addTarget and
 * removeTarget.
 */
package app.glide.manager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * A Glide Lifecycle whose listeners are kept as targets.
 */
public interface TargetLifecycle extends Lifecycle {
    void addTarget(LifecycleListener target);

    void removeTarget(LifecycleListener target);

    /**
     * Implementers supply only the two target methods; Glide's listener calls reach them through
     * these defaults.
     */
    @Override
    default void addListener(LifecycleListener listener) {
        addTarget(listener);
    }

    @Override
    default void removeListener(LifecycleListener listener) {
        removeTarget(listener);
    }
}
