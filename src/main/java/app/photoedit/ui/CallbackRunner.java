/*
 * Runnable that completes a ResultCallback with a null result when run; the stored action code
 * picks a switch branch, but every branch makes the same call.
 */
package app.photoedit.ui;

import concurrent.ResultCallback;

public final class CallbackRunner implements Runnable
{
    public final int action;
    public final ResultCallback callback;
    
    public CallbackRunner(final ResultCallback callback, final int action) {
        this.action = action;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        final ResultCallback callback = this.callback;
        switch (action) {
            default: {
                callback.complete(null);
                return;
            }
            case 0: {
                callback.complete(null);
                return;
            }
        }
    }
}
