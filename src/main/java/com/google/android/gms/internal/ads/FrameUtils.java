package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.ContextCompat;

/**
 * Builds the splash screen's frame animation one drawable at a time.
 */
public final class FrameUtils {
    /**
     * Appends the drawable resource as the next frame, shown for duration milliseconds.
     */
    public static void addFrame(Context context, int drawableId, AnimationDrawable animation, int duration) {
        animation.addFrame(ContextCompat.getDrawable(context, drawableId), duration);
    }
}
