/*
 * Ties one connectivity listener to a start/stop lifecycle through the shared ConnectivityRegistry
 * for the application context. onStart adds the listener to the registry and asks the registry to
 * register. onStop removes it and asks the registry to unregister. Both hold the registry's lock,
 * so the set change and the registration call happen together. onDestroy does nothing.
 */
package app.glide.manager;

import android.content.Context;

import java.util.Set;

public final class ConnectivityLifecycle implements NetworkMonitor {
    public final Context appContext;
    public final ConnectivityListener listener;

    public ConnectivityLifecycle(Context context, ConnectivityListener connectivityListener) {
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public void onStart() {
        ConnectivityRegistry registry = ConnectivityRegistry.get(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (registry) {
            ((Set) registry.listeners).add(connectivityListener);
            registry.register();
        }
    }

    @Override
    public void onStop() {
        ConnectivityRegistry registry = ConnectivityRegistry.get(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (registry) {
            ((Set) registry.listeners).remove(connectivityListener);
            registry.unregister();
        }
    }

    @Override
    public void onDestroy() {
    }
}
