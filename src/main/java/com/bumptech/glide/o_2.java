package com.bumptech.glide;

import app.glide.manager.ConnectivityListener;

/**
 * A request manager's connectivity listener.
 */
public interface o_2 extends ConnectivityListener {
}
