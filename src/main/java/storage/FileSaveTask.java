package storage;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.core.TaskRunnable;
import eraser.EraseView;

/**
 * Kind 5 (step id, callback), run on its own thread: reads the step's saved mask and hands it to
 * the callback on the UI thread. Kind 4 (bitmap, dialog), run on the UI thread after a flood
 * fill: the filled copy becomes the mask.
 */
public final class FileSaveTask implements Runnable {
    public final EraseView eraseView;
    public final Object first;
    public final Object second;
    public final int kind;

    public FileSaveTask(EraseView eraseView, Object first, Object second, int kind) {
        this.eraseView = eraseView;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                // Written by TaskRunnable mode 8 as step/IMG_<id>.png under the files dir.
                File file = new File(new File(this.eraseView.host.getFilesDir(), "step"), "IMG_" + this.first + ".png");
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(this.second, 10, bitmap));
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) this.first;
                this.eraseView.host.maskBitmap = bitmap;
                this.eraseView.maskCanvas.setBitmap(bitmap);
                ((ProgressDialog) this.second).dismiss();
                this.eraseView.isProcessing = false;
                this.eraseView.invalidate();
                return;
            }
        }
    }
}
