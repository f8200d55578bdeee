// Stand-in for the Play services tasks API and material shapes helpers: d() makes an
// already-failed task, c() the default edge treatment of a shape.
package com.google.android.gms.internal.ads;

import com.google.android.material.shape.EdgeTreatment;

import d6.q_2;

public final class ne1 {
    private ne1() {
    }

    public static EdgeTreatment c() {
        return new EdgeTreatment();
    }

    public static q_2 d(Exception exception) {
        q_2 task = new q_2();
        task.setException(exception);
        return task;
    }
}
