// Stand-in for the Google Mobile Ads SDK: a listener for named ad events with parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface an {
    void b(String eventName, Map params);
}
