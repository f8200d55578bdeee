package com.bumptech.glide;

/**
 * Connectivity state: a is the last reported connection, b the listener told of changes.
 */
public final class l_2 {
    public boolean a;
    public Object b;
}
