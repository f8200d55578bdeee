/*
 * Restarts the crop screen on request: a message whose what is 3 starts a fresh CropPhotoActivity
 * and finishes the current one, and other messages are ignored.
 */
package app.photoedit.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import syranor.photoedit.chaprimaker.CropPhotoActivity;

import java.lang.ref.WeakReference;

public final class CropRestartHandler extends Handler {
    public final CropPhotoActivity activity;

    public CropRestartHandler(CropPhotoActivity activity, CropPhotoActivity weakActivity) {
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // messages are handled on that thread.
        super();
        this.activity = activity;
        new WeakReference<>(weakActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3) {
            Bitmap mainBitmap = (Bitmap) msg.obj;
            Context context = activity.getApplicationContext();
            Intent intent = new Intent(context, CropPhotoActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
