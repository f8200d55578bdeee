/*
 * Implements ActivityTracker by ignoring every registered activity; kind is stored and never read
 * here.
 */
package common;

import app.glide.manager.ActivityTracker;

import fragment.HostActivity;

/**
 * Tracks nothing.
 */
public final class FallbackImpl implements ActivityTracker {
    public final int kind;

    public FallbackImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public void register(HostActivity activity) {
    }
}
