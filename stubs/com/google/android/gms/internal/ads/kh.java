// Stand-in for the Google Mobile Ads SDK: the flag keys, and a() which would load the flags.
// Every flag reads FALSE in the stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class kh {
    /** Initialize on a background thread. */
    public static final String J9 = "init_on_bg_thread";
    /** Load banners on a background thread. */
    public static final String K9 = "banner_load_on_bg_thread";
    /** Keep the last LMD overlay event. */
    public static final String V9 = "lmd_overlay_event";

    private kh() {
    }

    /** Loads the flags: nothing to load, all are off. */
    public static void a(Context context) {
    }
}
