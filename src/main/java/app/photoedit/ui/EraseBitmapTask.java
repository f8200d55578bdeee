/*
 * Sends the whole photo, without a traced crop, to the eraser in two steps. In mode 0, which
 * CropApplyTask submits to a background executor, the task picks currentBitmap or a copy of
 * originalBitmap and records in isCropping whether it is blank. It then trims the photo with
 * cropToContent into the static ErasePhotoActivity.pendingBitmap and posts mode 1 to the UI
 * thread. Mode 1 dismisses the dialog, then shows an error for a blank photo or launches
 * ErasePhotoActivity with CropResultCallback mode 1.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;

import crop.DrawStyles;

public final class EraseBitmapTask implements Runnable {

    public final CropPhotoActivity activity;
    public final ProgressDialog dialog;
    /**
     * 0 prepares the bitmap; any other value runs the UI step.
     */
    private final int mode;

    public EraseBitmapTask(CropPhotoActivity cropPhotoActivity, ProgressDialog progressDialog, int i) {
        this.mode = i;
        this.activity = cropPhotoActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ProgressDialog progressDialog = this.dialog;
        CropPhotoActivity cropPhotoActivity = this.activity;
        switch (i) {
            case 0: {
                // With layoutCount 1, or after Yes to auto crop, the cut-out itself is passed on; otherwise an immutable copy
                // of workingBitmap is used, so later edits to workingBitmap do not reach the
                // eraser.
                if (cropPhotoActivity.layoutCount == 1 || cropPhotoActivity.isLoading) {
                    // isCropping carries the blank test to the UI step. In this branch
                    // currentBitmap itself, not a copy, is tested and passed on.
                    cropPhotoActivity.isCropping = cropPhotoActivity.isBlank(cropPhotoActivity.currentBitmap);
                    ErasePhotoActivity.pendingBitmap = cropPhotoActivity.currentBitmap;
                } else {
                    Bitmap bitmap = cropPhotoActivity.originalBitmap;
                    cropPhotoActivity.isCropping = cropPhotoActivity.isBlank(bitmap.copy(bitmap.getConfig(), false));
                    Bitmap bitmap2 = cropPhotoActivity.originalBitmap;
                    ErasePhotoActivity.pendingBitmap = bitmap2.copy(bitmap2.getConfig(), false);
                }
                // Both branches reach this line, so pendingBitmap is trimmed by cropToContent
                // before the eraser opens.
                ErasePhotoActivity.pendingBitmap = CropPhotoActivity.cropToContent(ErasePhotoActivity.pendingBitmap);
                cropPhotoActivity.runOnUiThread(new EraseBitmapTask(cropPhotoActivity, progressDialog, 1));
                return;
            }
            default: {
                cropPhotoActivity.getClass();
                progressDialog.dismiss();
                if (cropPhotoActivity.layoutCount != 0) {
                    progressDialog.dismiss();
                }
                if (cropPhotoActivity.isLoading) {
                    // After Yes, layoutCount is set to 2, so a later step-1 event in
                    // CropControlListener is ignored.
                    cropPhotoActivity.layoutCount = 2;
                }
                if (cropPhotoActivity.isCropping) {
                    Toast.makeText(cropPhotoActivity, "Empty photo, try again", 0).show();
                    // Same red-path signal as in CropApplyTask for a blank result; the eraser is
                    // not opened.
                    DrawStyles.pathPaint.setColor(-65536);
                    cropPhotoActivity.zoomView.invalidate();
                    return;
                }
                Intent intent = new Intent(cropPhotoActivity, ErasePhotoActivity.class);
                intent.putExtra("suitPos", cropPhotoActivity.suitPosition);
                intent.putExtra("isSuit", cropPhotoActivity.suitEnabled);
                cropPhotoActivity.cropHelper.launch(intent, new CropResultCallback(cropPhotoActivity, 1));
                return;
            }
        }
    }
}
