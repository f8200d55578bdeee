/*
 * Pairs a key with a store object, either as two given values or as a factory with a new HashMap
 * as store, and supplies a ConnectivityManager looked up through the store.
 */
package app.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.function.Supplier;
import shared.Delegate;

import java.util.HashMap;

public final class ConnectivityProvider implements ManagerNode, Supplier {

    public final Object key;
    public final Object store;

    public ConnectivityProvider(Object key, Object store) {
        this.key = key;
        this.store = store;
    }

    public ConnectivityProvider(Delegate factory) {
        this.store = new HashMap();
        this.key = factory;
    }

    @Override
    public final Object get() {
        // Precondition: store must be a Context, as set by the two-argument constructor.
        return (ConnectivityManager) ((Context) this.store).getSystemService("connectivity");
    }
}
