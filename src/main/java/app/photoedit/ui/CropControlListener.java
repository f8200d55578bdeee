/*
 * Reacts to the crop screen's step listener. Step 0 hides the crop options and the zoom view and
 * shows currentBitmap. When no cut-out exists yet, step 0 instead shows an auto-crop progress
 * dialog and runs DelayedCropTask after 100 ms. Step 1 only reveals the crop options the first
 * time. On later calls it starts manual cropping from originalBitmap when there is no
 * currentBitmap, or asks through AutoCropDialogListener which bitmap to crop from. layoutCount
 * holds the shown step (1 or 2), so a step already shown is ignored.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.R;

import tasks.DelayedCropTask;

import androidx.appcompat.app.AlertDialog;

import crop.CropStepListener;
import crop.CropState;

public final class CropControlListener implements CropStepListener {

    public final CropPhotoActivity activity;

    public CropControlListener(CropPhotoActivity cropPhotoActivity) {
        this.activity = cropPhotoActivity;
    }

    /**
     * Only the second argument selects the step; values other than 0 and 1 do nothing.
     */
    @Override
    public final void onStepChanged(int i, int i2) {
        CropPhotoActivity cropPhotoActivity = this.activity;
        if (i2 == 0) {
            // Runs only when step 0 is not already shown. Visibility 8 below is View.GONE, and 0
            // in the step-1 branch is View.VISIBLE.
            if (cropPhotoActivity.layoutCount != 1) {
                ((RelativeLayout) cropPhotoActivity.binding.cropOptionsLayout).setVisibility(8);
                ((RelativeLayout) cropPhotoActivity.binding.photoLayout).removeView(cropPhotoActivity.zoomView);
                Bitmap bitmap = cropPhotoActivity.currentBitmap;
                // This path returns before layoutCount is set, so layoutCount keeps its earlier
                // value while DelayedCropTask mode 9 works with this listener.
                if (bitmap == null) {
                    cropPhotoActivity.progressDialog = new ProgressDialog(cropPhotoActivity, R.style.DimAlertDialog);
                    cropPhotoActivity.progressDialog.setMessage("Auto cropping photo....");
                    cropPhotoActivity.progressDialog.setCancelable(false);
                    cropPhotoActivity.progressDialog.show();
                    // Handler() binds to the calling thread's Looper, so the task runs on this
                    // thread 100 ms later.
                    new Handler().postDelayed(new DelayedCropTask(9, this), 100);
                    return;
                }
                cropPhotoActivity.layoutCount = 1;
                ((ImageView) cropPhotoActivity.binding.photoImageView).setImageBitmap(bitmap);
            }
        } else if (i2 == 1 && cropPhotoActivity.layoutCount != 2) {
            // The first step-1 event only sets isSegmenting and shows the options; cropping starts
            // on a later one.
            if (!cropPhotoActivity.isSegmenting) {
                cropPhotoActivity.isSegmenting = true;
                ((RelativeLayout) cropPhotoActivity.binding.cropOptionsLayout).setVisibility(0);
            } else if (cropPhotoActivity.currentBitmap == null) {
                // Matches the No button of AutoCropDialogListener, except that isLoading is left
                // as it is.
                Bitmap bitmap2 = cropPhotoActivity.originalBitmap;
                CropPhotoActivity.sourceBitmap = bitmap2.copy(bitmap2.getConfig(), false);
                cropPhotoActivity.layoutCount = 2;
                CropState.right = 0;
                CropState.left = 0;
                ((ImageView) cropPhotoActivity.binding.photoImageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                cropPhotoActivity.setupZoomView();
            } else {
                // Ask whether to use the auto-cropped bitmap or the original one
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(cropPhotoActivity, R.style.DimAlertDialog);
                dialogBuilder.setMessage("Do you need auto crop photo?");
                // The dialog is not cancelable, so one of the two buttons must be chosen.
                dialogBuilder.setCancelable(false);
                AutoCropDialogListener autoCropDialogListener = new AutoCropDialogListener(this, 0);
                dialogBuilder.setPositiveButton("Yes", autoCropDialogListener);
                AutoCropDialogListener autoCropDialogListener2 = new AutoCropDialogListener(this, 1);
                dialogBuilder.setNegativeButton("No", autoCropDialogListener2);
                dialogBuilder.create().show();
            }
        } else {
            return;
        }
    }

    @Override
    public final void onStepSelected(int i) {
        // The bar opens on tab 0, so a tap on the tab already selected is taken as a step too.
        onStepChanged(i, i);
    }
}
