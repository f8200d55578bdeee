// Stand-in for the Google Mobile Ads SDK: a list builder (a() adds, h() builds) whose c also
// holds a wrapped player.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class oj0 {
    public final List<Object> items = new ArrayList<>();
    public Object c;

    public oj0(int kind, int capacity) {
    }

    public void a(Object item) {
        items.add(item);
    }

    public Object h() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
