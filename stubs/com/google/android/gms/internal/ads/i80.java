// Stand-in for the Google Mobile Ads SDK: a map builder: Q() puts an entry, f1() makes the map provider.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class i80 {
    public final Map<Object, Object> entries;

    public i80(int capacity) {
        this.entries = new LinkedHashMap<>(capacity);
    }

    public void Q(Object key, Object value) {
        entries.put(key, value);
    }

    public Object f1() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
