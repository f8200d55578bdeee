// Stand-in for the Google Mobile Ads SDK: an ad event listener that drops every event.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class qx implements an {
    @Override
    public void b(String eventName, Map params) {
    }
}
