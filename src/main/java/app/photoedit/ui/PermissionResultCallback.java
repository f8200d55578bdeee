package app.photoedit.ui;

import syranor.photoedit.chaprimaker.MainActivity;

import java.util.Map;

import callbacks.PermissionCallback;

/**
 * Modes 0 to 3 come from MainActionClickListener: even modes for requests that included
 * POST_NOTIFICATIONS, odd modes for camera only.
 */
public final class PermissionResultCallback implements PermissionCallback {

    public final MainActivity activity;
    private final int mode;

    public PermissionResultCallback(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Map map) {
    }
}
