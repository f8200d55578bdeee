package app.net;

import java.util.concurrent.CompletableFuture;

/**
 * The future of one remote call.
 */
public final class CallFuture extends CompletableFuture {
    public final RemoteCall call;

    public CallFuture(RemoteCall call) {
        this.call = call;
    }
}
