package com.bumptech.glide.load.data;

/**
 * Rewinds its data (g) and releases it (d).
 */
public interface g_2 {
    Object g();

    void d();
}
