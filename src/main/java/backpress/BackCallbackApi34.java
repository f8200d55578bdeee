/*
 * Builds a platform OnBackAnimationCallback from four handlers, wrapping each BackEvent in
 * BackEventData before handing it on.
 */
package backpress;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/**
 * Platform back callback on API 34+: started/progressed get the event, invoked/cancelled run.
 */
public final class BackCallbackApi34 {
    public static final BackCallbackApi34 INSTANCE = new BackCallbackApi34();

    public final OnBackInvokedCallback createCallback(BackInvokedTrigger started, BackInvokedTrigger progressed, Runnable invoked, Runnable cancelled) {
        // OnBackAnimationCallback extends OnBackInvokedCallback, so the declared return type holds
        // it while progress events still reach the animation methods.
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                started.accept(new BackEventData(backEvent));
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                progressed.accept(new BackEventData(backEvent));
            }

            @Override
            public void onBackInvoked() {
                invoked.run();
            }

            // A cancelled gesture runs the cancelled runnable; with a BackEventForwarder of kind 1
            // it clears the dispatcher's current callback.
            @Override
            public void onBackCancelled() {
                cancelled.run();
            }
        };
    }
}
