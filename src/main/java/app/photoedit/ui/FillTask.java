/*
 * Flood-fills the erase editor's mask from a tapped point on an ARGB_8888 copy. It then posts a
 * FileSaveTask to the main looper with mode 4, the editor, the copy and the progress dialog. The
 * save is posted even when the tapped pixel is zero or floodFill throws.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import eraser.EraseView;
import storage.FileSaveTask;

public final class FillTask implements Runnable {

    public final EraseView editor;

    public final int targetX, targetY;

    public final ProgressDialog progressDialog;

    public FillTask(EraseView editor, int targetX, int targetY, ProgressDialog progressDialog) {
        this.editor = editor;
        this.targetX = targetX;
        this.targetY = targetY;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        Bitmap source = editor.host.maskBitmap;
        Bitmap backgroundCopy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas backgroundCanvas = new Canvas(backgroundCopy);
        backgroundCanvas.drawBitmap(source, 0, 0, null);
        int xx = targetX;
        int yy = targetY;
        // targetX and targetY must lie inside the mask, since getPixel runs outside the try.
        int target = backgroundCopy.getPixel(xx, yy);
        if (target != 0) { // nothing to fill on a transparent pixel
            try {
                editor.floodFill(backgroundCopy, new Point(xx, yy), target);
            } catch (Exception e) {
            }
        }
        final FileSaveTask saveTask = new FileSaveTask(editor, backgroundCopy, progressDialog, 4);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(saveTask);
    }

}
