/*
 * Relays a connectivity change, on the main thread, to every listener currently held by a
 * ConnectivityRegistry.
 */
package app.glide.manager;

import helpers.MainThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ListenerNotifier implements ConnectivityListener {

    public final ConnectivityRegistry monitor;

    public ListenerNotifier(ConnectivityRegistry registry) {
        this.monitor = registry;
    }

    @Override
    public void notifyConnectivity(boolean connected) {
        MainThreadUtils.checkMainThread();
        ArrayList arrayList;
        synchronized (this.monitor) {
            // The set is copied under the registry lock and the listeners are called outside it,
            // so a listener can add or remove itself without holding the lock or disturbing the
            // loop.
            arrayList = new ArrayList((Set) this.monitor.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ConnectivityListener) it.next()).notifyConnectivity(connected);
        }
    }
}
