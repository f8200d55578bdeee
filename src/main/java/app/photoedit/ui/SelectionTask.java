/*
 * Callable that erases from a tapped point by calling eraseFlood on the editor's pixelBuffer and
 * snapshotBitmap, with the brush radius converted to bitmap pixels. Any exception is swallowed,
 * and snapshotBitmap is returned either way.
 */
package app.photoedit.ui;

import android.graphics.Matrix;
import android.graphics.Point;

import java.util.concurrent.Callable;

import eraser.EraseView;

public final class SelectionTask implements Callable {

    public final EraseView editor;

    public final int targetX, targetY;

    public SelectionTask(EraseView editor, int targetX, int targetY) {
        this.editor = editor;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final Object call() {
        try {
            float[] m = new float[9];
            editor.imageMatrix.getValues(m);
            // the radius is given in screen pixels, so undo the current zoom
            float scale = m[Matrix.MSCALE_X];
            // With radiusMode2 at 40 and a zoom of 2, eraseFlood gets radius 20. The cast
            // truncates, so 15 at zoom 2 gives 7.
            editor.eraseFlood(editor.pixelBuffer, editor.snapshotBitmap, new Point(targetX, targetY), (int) (editor.radiusMode2 / scale));
        } catch (Exception e) {

        }
        return editor.snapshotBitmap;

    }
}
