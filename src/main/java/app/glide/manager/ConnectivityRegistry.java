package app.glide.manager;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * One listener set for the whole application. Callers change it under this object's lock.
 */
public final class ConnectivityRegistry {
    public static volatile ConnectivityRegistry instance;
    public final Set listeners = new HashSet();
    public final Context appContext;

    public ConnectivityRegistry(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ConnectivityRegistry get(Context context) {
        if (instance == null) {
            synchronized (ConnectivityRegistry.class) {
                if (instance == null) {
                    instance = new ConnectivityRegistry(context);
                }
            }
        }
        return instance;
    }

    /**
     * No platform network callback is attached; the listener set alone is kept.
     */
    public void register() {
    }

    public void unregister() {
    }
}
