/*
 * A NetworkMonitor that ignores its start, stop and destroy calls.
 */
package app.glide.manager;

public final class NoOpLifecycle implements NetworkMonitor {
    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
