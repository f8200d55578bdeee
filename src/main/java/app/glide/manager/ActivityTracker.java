/*
 * Lets an implementation such as FirstFrameTracker take each activity to watch.
 */
package app.glide.manager;

import fragment.HostActivity;

public interface ActivityTracker {
    void register(HostActivity activity);
}
