package app.photoedit.ui;

import android.content.Intent;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.MyImageActivity;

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

    /**
     * Any refused permission goes to MainActivity.checkPermission (toast or settings dialog).
     * With all granted, modes 0 and 1 (Start) open the editor choice and modes 2 and 3 (My
     * creations) open the saved photos.
     */
    @Override
    public final void onResult(Map map) {
        MainActivity mainActivity = this.activity;
        for (Object entry : map.entrySet()) {
            if (!((Boolean) ((Map.Entry) entry).getValue())) {
                mainActivity.checkPermission((String) ((Map.Entry) entry).getKey());
                return;
            }
        }
        switch (this.mode) {
            case 0:
            case 1:
                mainActivity.showEditOptionDialog();
                return;
            default:
                mainActivity.startActivity(new Intent(mainActivity, MyImageActivity.class));
                return;
        }
    }
}
