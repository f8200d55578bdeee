package app.glide.manager;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * A connectivity monitor follows its request manager's start, stop and destroy.
 */
public interface NetworkMonitor extends LifecycleListener {
}
