/*
 * A stateless helper around platform OnBackInvokedDispatcher calls; dispatcher and callback are
 * passed as Object and cast on use.
 */
package backpress;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Platform back callback on API 33: one forwarder run on invoke.
 */
public final class BackCallbackApi33 {
    public static final BackCallbackApi33 INSTANCE = new BackCallbackApi33();

    /**
     * The method reference makes the callback's onBackInvoked run the forwarder, for example a
     * BackEventForwarder of kind 2.
     */
    public final OnBackInvokedCallback createCallback(Runnable forwarder) {
        return forwarder::run;
    }

    /**
     * Both casts throw ClassCastException unless they get the platform dispatcher and callback
     * types.
     */
    public final void register(Object dispatcher, int priority, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregister(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
