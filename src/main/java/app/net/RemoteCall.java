package app.net;

import app.callbacks.FutureCallback;

/**
 * A call that runs in the background and reports to its callback.
 */
public interface RemoteCall {
    void enqueue(FutureCallback callback);
}
