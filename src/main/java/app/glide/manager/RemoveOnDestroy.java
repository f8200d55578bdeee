/*
 * Drops the entry keyed by a lifecycle from the provider's map when that lifecycle is destroyed;
 * start and stop are ignored.
 */
package app.glide.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

public final class RemoveOnDestroy implements LifecycleListener {
    public final ConnectivityProvider owner;
    public final Lifecycle lifecycle;

    /**
     * RequestManagerRetriever adds this as a target of the same lifecycle it removes, so the map
     * entry lasts until that lifecycle reports destroy.
     */
    public RemoveOnDestroy(ConnectivityProvider connectivityProvider, LifecycleRegistry registry) {
        this.owner = connectivityProvider;
        this.lifecycle = registry;
    }

    @Override
    public void onDestroy() {
        ((Map) this.owner.store).remove(this.lifecycle);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
