package network;

import android.net.ConnectivityManager;

/**
 * Network callback; monitor holds the connectivity state it reports into.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public Object monitor;
}
