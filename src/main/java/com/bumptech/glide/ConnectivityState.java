package com.bumptech.glide;

/**
 * Connectivity state: the last reported connection and the listener told of changes.
 */
public final class ConnectivityState {
    public boolean connected;
    public Object listener;
}
