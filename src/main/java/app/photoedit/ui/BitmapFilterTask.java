/*
 * Rebuilds the edited suit image from the activity's slider values. Mode 0 reposts the task as
 * mode 1 on the UI thread. Any other mode copies sourceBitmap and passes it through scaleColors
 * for brightness and then contrast. It then draws the result through a saturation matrix into a
 * new ARGB_8888 bitmap, which goes to the eraser view.
 */
package app.photoedit.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import syranor.photoedit.chaprimaker.SuitEditActivity;

public final class BitmapFilterTask implements Runnable {
    public final SuitEditActivity activity;
    public final int mode;

    public BitmapFilterTask(SuitEditActivity suitEditActivity, int i) {
        this.mode = i;
        this.activity = suitEditActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SuitEditActivity suitEditActivity = this.activity;
        switch (i) {
            case 0:
                suitEditActivity.getClass();
                suitEditActivity.runOnUiThread(new BitmapFilterTask(suitEditActivity, 1));
                return;
            default:
                EraserView suitEditView = suitEditActivity.eraserView;
                Bitmap bitmap2 = suitEditActivity.sourceBitmap;
                // Factors are progress/100 for brightness and (progress + 40)/100 for contrast, so
                // a contrast slider at 60 gives 1.0. The mutable copy leaves sourceBitmap
                // untouched as the input for later runs.
                Bitmap s = suitEditActivity.scaleColors(suitEditActivity.scaleColors(bitmap2.copy(bitmap2.getConfig(), true), suitEditActivity.binding.sbBrightness.getProgress() / 100.0f), (suitEditActivity.binding.sbContrast.getProgress() + 40) / 100.0f);
                float progress = (float) (suitEditActivity.binding.sbSaturation.getProgress() / 100.0d);
                Bitmap createBitmap = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 gives grayscale and 1 leaves colors unchanged, so a slider at 100
                // keeps the original saturation.
                colorMatrix.setSaturation(progress);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                canvas.drawBitmap(s, 0.0f, 0.0f, paint);
                s.recycle();
                suitEditView.resetWithBitmap(createBitmap);
                return;
        }
    }
}
