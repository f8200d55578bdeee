/*
 * Fans androidx lifecycle events out to a set of LifecycleListener targets. The tracker observes
 * the registry from construction and replays the current state to each newly added target so late
 * arrivals catch up. On ON_START, ON_STOP and ON_DESTROY it calls the matching method on each
 * target in a snapshot of the set. On destroy it also stops observing.
 */
package app.glide.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.manager.LifecycleListener;
import helpers.MainThreadUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleTargetTracker implements TargetLifecycle, LifecycleObserver {

    public final HashSet targets = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleTargetTracker(LifecycleRegistry registry) {
        this.lifecycle = registry;
        registry.addObserver(this);
    }

    @Override
    public void addTarget(LifecycleListener target) {
        this.targets.add(target);
        Lifecycle.State state = ((LifecycleRegistry) this.lifecycle).getCurrentState();
        // A target added after destruction gets onDestroy at once instead of a start or stop.
        if (state == Lifecycle.State.DESTROYED) {
            target.onDestroy();
        } else if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            target.onStart();
        } else {
            target.onStop();
        }
    }

    @Override
    public void removeTarget(LifecycleListener target) {
        this.targets.remove(target);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        ArrayList snapshot = MainThreadUtils.snapshot(this.targets);
        for (int i = 0; i < snapshot.size(); i++) {
            ((LifecycleListener) snapshot.get(i)).onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        ArrayList snapshot = MainThreadUtils.snapshot(this.targets);
        for (int i = 0; i < snapshot.size(); i++) {
            ((LifecycleListener) snapshot.get(i)).onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        ArrayList snapshot = MainThreadUtils.snapshot(this.targets);
        for (int i = 0; i < snapshot.size(); i++) {
            ((LifecycleListener) snapshot.get(i)).onDestroy();
        }
        // Detaches after notifying the targets, so the destroyed owner no longer calls back into
        // this tracker.
        owner.getLifecycle().removeObserver(this);
    }
}
