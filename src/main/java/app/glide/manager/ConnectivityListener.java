/*
 * Receives a connectivity state as one boolean, true when connected.
 */
package app.glide.manager;

public interface ConnectivityListener {
    void notifyConnectivity(boolean connected);
}
