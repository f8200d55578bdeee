/*
 * Lets a caller remove one callback from its BackPressDispatcher through cancel. Cancelling
 * detaches the callback from the stack and from the dispatcher's current slot, then rechecks
 * whether any remaining callback is enabled.
 */
package backpress;

import kotlin.jvm.internal.Intrinsics;

import function.VoidAction;

public final class CallbackHandle implements Cancellable {
    public final BackPressDispatcher dispatcher;
    public final BackPressedCallback callback;

    public CallbackHandle(BackPressDispatcher dispatcher, BackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        this.dispatcher = dispatcher;
        this.callback = onBackPressedCallback;
    }

    @Override
    public final void cancel() {
        BackPressDispatcher backPressDispatcher = this.dispatcher;
        // Removed before cancelAction runs, so the recount of enabled callbacks no longer sees
        // this callback.
        backPressDispatcher.callbackStack.remove(this.callback);
        if (Intrinsics.areEqual(backPressDispatcher.currentCallback, this.callback)) {
            backPressDispatcher.currentCallback = null;
        }
        this.callback.handles.remove(this);
        VoidAction cancelAction = this.callback.cancelAction;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
        // Setting it to null stops a repeated cancel from running the recount again.
        this.callback.cancelAction = null;
    }
}
