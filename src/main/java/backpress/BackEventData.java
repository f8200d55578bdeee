/*
 * Snapshots the four values of a platform back gesture event (touch position, progress, swipe
 * edge) into final fields, reading each one through BackEventReader when the object is
 * constructed.
 */
package backpress;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventData(BackEvent backEvent) {
        // A null event fails here, before any value is read.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventReader backEventReader = BackEventReader.INSTANCE;
        // Copies the primitive values, so later reads of this object never touch the event again.
        this.touchX = backEventReader.readTouchX(backEvent);
        this.touchY = backEventReader.readTouchY(backEvent);
        this.progress = backEventReader.readProgress(backEvent);
        this.swipeEdge = backEventReader.readSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
