// Stand-in for the Google Mobile Ads SDK: a chain of request-building stages; c() adds a step, f() gives the chain's future.
package common;

import com.google.android.gms.internal.ads.av0;
import com.google.android.gms.internal.ads.uu0;
import com.google.android.gms.internal.ads.zu0;

public final class FutureStages {
    public final uu0 future;

    public FutureStages(uu0 future) {
        this.future = future;
    }

    public static FutureStages begin(uu0 future, zu0 stage, av0 runner) {
        return new FutureStages(future);
    }

    /** The stand-in runs no steps: the chain keeps its input future. */
    public FutureStages c(Object step) {
        return this;
    }

    public uu0 f() {
        return future;
    }
}
