package com.google.android.material.datepicker;

/**
 * The date picker dialog whose confirm button the click handler serves.
 */
public abstract class l_2 {
    public static int c1;

    public abstract void O();
}
