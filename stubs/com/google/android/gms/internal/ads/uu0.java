// Stand-in for the Google Mobile Ads SDK: a future of one request-building stage.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class uu0 extends CompletableFuture<Object> {
    public static uu0 of(Object value) {
        uu0 future = new uu0();
        future.complete(value);
        return future;
    }
}
