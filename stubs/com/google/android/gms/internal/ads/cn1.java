// Stand-in for the Google Mobile Ads SDK: a player's state (K: the last flag, k: its event queue).
package com.google.android.gms.internal.ads;

import events.EventQueue;

public class cn1 {
    public boolean K;
    public final EventQueue k = new EventQueue();
}
