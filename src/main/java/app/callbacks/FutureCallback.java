package app.callbacks;

import app.net.CallFuture;

/**
 * Hands a remote call's outcome to the future it was made for.
 */
public final class FutureCallback {
    public final Object owner;
    public final int kind;
    public final CallFuture future;

    public FutureCallback(Object owner, int kind, CallFuture future) {
        this.owner = owner;
        this.kind = kind;
        this.future = future;
    }
}
