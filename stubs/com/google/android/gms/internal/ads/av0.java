// Stand-in for the Google Mobile Ads SDK: the runner of request-building stages; a() starts a stage once its inputs are done.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

import common.FutureStages;

public class av0 {
    public FutureStages a(zu0 stage, Future... inputs) {
        return new FutureStages(uu0.of(null));
    }
}
