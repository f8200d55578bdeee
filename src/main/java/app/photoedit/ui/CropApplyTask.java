/*
 * Applies a traced crop in two stages. Mode 0 renders photoLayout into a bitmap, masks it with the
 * paths in CropState.paths and clamps the CropState bounds. It then hands mode 1, with the same
 * matrix and dialog, to the UI thread through runOnUiThread. Mode 1 cuts the bounding rectangle
 * out of the masked bitmap. A blank cut gets an error toast and a red path, a non-blank one is
 * handed to ErasePhotoActivity, and a selection that is too small falls back to the whole photo.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.widget.RelativeLayout;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.R;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crop.CropState;
import crop.DrawStyles;

public final class CropApplyTask implements Runnable {

    public final CropPhotoActivity activity;
    public final Matrix matrix;
    public final ProgressDialog dialog;
    /**
     * 0 runs the masking stage; any other value runs the cut-and-dispatch stage.
     */
    private final int mode;

    public CropApplyTask(CropPhotoActivity cropPhotoActivity, Matrix matrix, ProgressDialog progressDialog, int i) {
        this.mode = i;
        this.activity = cropPhotoActivity;
        this.matrix = matrix;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ProgressDialog progressDialog = this.dialog;
        CropPhotoActivity cropPhotoActivity = this.activity;
        switch (i) {
            case 0: {
                // The snapshot has the activity's image size, so any part of photoLayout beyond
                // imageWidth by imageHeight is clipped when the layout is drawn into it.
                Bitmap createBitmap = Bitmap.createBitmap(cropPhotoActivity.imageWidth, cropPhotoActivity.imageHeight, Bitmap.Config.ARGB_8888);
                ((RelativeLayout) cropPhotoActivity.binding.photoLayout).draw(new Canvas(createBitmap));
                // A blank bitmap of the same size and config receives the mask.
                cropPhotoActivity.croppedBitmap = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), createBitmap.getConfig());
                Canvas canvas = new Canvas(cropPhotoActivity.croppedBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Iterator iterator = CropState.paths.iterator();
                while (iterator.hasNext()) {
                    // Each pair's first value is a Path. Filling it with the default paint leaves
                    // opaque pixels only inside the paths, and SRC_IN below keeps the snapshot
                    // only where they are.
                    canvas.drawPath((Path) ((Pair) iterator.next()).first, paint);
                }
                // Keep only the part of the rendered layout that lies inside the traced paths
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
                Matrix matrix = this.matrix;
                // Scaling by 1 on both axes leaves the matrix as it was passed in.
                matrix.postScale(1.0f, 1.0f);
                // Clamp the crop bounds to the bitmap
                if (CropState.left < 0) {
                    CropState.left = 0;
                }
                if (CropState.top < 0) {
                    CropState.top = 0;
                }
                if (CropState.bottom > cropPhotoActivity.croppedBitmap.getHeight()) {
                    CropState.bottom = cropPhotoActivity.croppedBitmap.getHeight();
                }
                // Example: a right of 1200 on a bitmap 1080 wide becomes 1080. This keeps the
                // width given to createBitmap below inside the bitmap.
                if (CropState.right > cropPhotoActivity.croppedBitmap.getWidth()) {
                    CropState.right = cropPhotoActivity.croppedBitmap.getWidth();
                }
                // The second stage touches views and shows dialogs, so it is posted to the UI
                // thread as required by Android.
                cropPhotoActivity.runOnUiThread(new CropApplyTask(cropPhotoActivity, matrix, progressDialog, 1));
                return;
            }
            default: {
                Matrix matrix = this.matrix;
                cropPhotoActivity.getClass();
                // A width of 5 pixels or less, or no height, counts as no selection. Example: left
                // 10 and right 15 give 5 and take the fallback.
                if (CropState.right - CropState.left > 5 && CropState.bottom > CropState.top) {
                    // Cuts the clamped rectangle from the mask and applies matrix with filtering;
                    // the result replaces maskBitmap and is kept in CropState.croppedBitmap.
                    Bitmap cutBitmap = Bitmap.createBitmap(cropPhotoActivity.croppedBitmap, CropState.left, CropState.top, CropState.right - CropState.left, CropState.bottom - CropState.top, matrix, true);
                    // The cut replaces croppedBitmap on the activity and is also stored in the
                    // static CropState.croppedBitmap, which the copy for the eraser reads below.
                    cropPhotoActivity.croppedBitmap = cutBitmap;
                    CropState.croppedBitmap = cutBitmap;
                    // isBlank gets a copy, so whatever it does to its argument leaves cutBitmap
                    // unchanged.
                    if (cropPhotoActivity.isBlank(cutBitmap.copy(cutBitmap.getConfig(), false))) {
                        progressDialog.dismiss();
                        Toast.makeText(cropPhotoActivity, "Empty photo, try again", 0).show();
                        // The color int -65536 (0xFFFF0000) is opaque red. After invalidate the
                        // traced path shows in red, and the user stays on the crop screen.
                        DrawStyles.pathPaint.setColor(-65536);
                        cropPhotoActivity.zoomView.invalidate();
                        return;
                    } else {
                        progressDialog.dismiss();
                        cropPhotoActivity.cropContainer.removeView(cropPhotoActivity.zoomView);
                        Bitmap bitmap2 = CropState.croppedBitmap;
                        // The bitmap travels to ErasePhotoActivity through the static
                        // pendingBitmap field, not the intent; only isSuit and suitPos go as
                        // extras.
                        ErasePhotoActivity.pendingBitmap = bitmap2.copy(bitmap2.getConfig(), false);
                        Intent intent = new Intent(cropPhotoActivity, ErasePhotoActivity.class);
                        intent.putExtra("isSuit", cropPhotoActivity.suitEnabled);
                        intent.putExtra("suitPos", cropPhotoActivity.suitPosition);
                        // CropResultCallback mode 0 finishes this activity with RESULT_OK when the
                        // eraser returns -1.
                        cropPhotoActivity.cropHelper.launch(intent, new CropResultCallback(cropPhotoActivity, 0));
                    }
                } else {
                    // Selection too narrow: fall back to the whole photo
                    progressDialog.dismiss();
                    // After Yes in the auto-crop dialog, EraseBitmapTask runs on a single
                    // background thread behind a non-cancelable dialog. Otherwise CropResultTask
                    // mode 4 is posted to the UI thread.
                    if (cropPhotoActivity.isLoading) {
                        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                        ProgressDialog loadingDialog = new ProgressDialog(cropPhotoActivity, R.style.DimAlertDialog);
                        loadingDialog.setMessage("Please wait...");
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        newSingleThreadExecutor.submit(new EraseBitmapTask(cropPhotoActivity, loadingDialog, 0));
                        // shutdown lets the submitted task finish and then ends the thread.
                        newSingleThreadExecutor.shutdown();
                    } else {
                        cropPhotoActivity.runOnUiThread(new CropResultTask(cropPhotoActivity, 4));
                    }
                }
                // Reached on the non-blank and fallback paths but not after the blank-photo
                // return. It clears the horizontal bounds so the next apply starts from right -
                // left = 0 unless new tracing sets them.
                CropState.right = 0;
                CropState.left = 0;
                cropPhotoActivity.cropContainer.removeView(cropPhotoActivity.zoomView);
                cropPhotoActivity.setupZoomView();
                return;
            }
        }
    }
}
