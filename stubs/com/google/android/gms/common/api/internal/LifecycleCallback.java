// Stand-in for Google Play services: a callback replayed through a hosting fragment's lifecycle
// (c: create with saved state, f: start, d: resume, g: stop).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public abstract class LifecycleCallback {
    public void c(Bundle savedState) {
    }

    public void f() {
    }

    public void d() {
    }

    public void g() {
    }
}
