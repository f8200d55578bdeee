/*
 * Handles the two buttons of the auto-crop question built by CropControlListener. Mode 0 (Yes)
 * starts manual cropping from currentBitmap and sets isLoading; any other mode (No) starts from
 * originalBitmap and clears isLoading. Both paths copy the chosen bitmap into the static
 * sourceBitmap, set layoutCount to 2, reset the horizontal crop bounds and rebuild the zoom view.
 */
package app.photoedit.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

import syranor.photoedit.chaprimaker.CropPhotoActivity;

import crop.CropState;

public final class AutoCropDialogListener implements DialogInterface.OnClickListener {

    public final CropControlListener owner;
    /**
     * 0 selects the Yes branch; every other value takes the No branch.
     */
    private final int mode;

    public AutoCropDialogListener(CropControlListener cropControlListener, int i) {
        this.mode = i;
        this.owner = cropControlListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        CropControlListener cropControlListener = this.owner;
        switch (i2) {
            case 0: {
                CropPhotoActivity cropPhotoActivity = cropControlListener.activity;
                // isLoading records the Yes choice; CropApplyTask and EraseBitmapTask read it
                // later to decide which bitmap the whole-photo fallback passes on.
                cropPhotoActivity.isLoading = true;
                Bitmap bitmap = cropPhotoActivity.currentBitmap;
                // An immutable copy is shown, so later changes to currentBitmap do not reach the
                // displayed source.
                CropPhotoActivity.sourceBitmap = bitmap.copy(bitmap.getConfig(), false);
                cropPhotoActivity.layoutCount = 2;
                // With right and left both 0, right - left is 0. An apply made before any new
                // tracing therefore takes the fallback in CropApplyTask.
                CropState.right = 0;
                CropState.left = 0;
                ((ImageView) cropPhotoActivity.binding.photoImageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                cropPhotoActivity.setupZoomView();
                return;
            }
            default: {
                CropPhotoActivity cropPhotoActivity = cropControlListener.activity;
                cropPhotoActivity.isLoading = false;
                Bitmap bitmap = cropPhotoActivity.originalBitmap;
                CropPhotoActivity.sourceBitmap = bitmap.copy(bitmap.getConfig(), false);
                cropPhotoActivity.layoutCount = 2;
                CropState.right = 0;
                CropState.left = 0;
                ((ImageView) cropPhotoActivity.binding.photoImageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                cropPhotoActivity.setupZoomView();
                return;
            }
        }
    }
}
