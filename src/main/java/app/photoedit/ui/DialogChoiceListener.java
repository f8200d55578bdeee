/*
 * Handles the two answers to the crop screen's auto crop question. Each answer copies a different
 * bitmap into CropPhotoActivity's static sourceBitmap, then switches the activity into state 2
 * with CropState left and right zeroed, shows the copy, and builds a fresh zoom view.
 */
package app.photoedit.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

import syranor.photoedit.chaprimaker.CropPhotoActivity;

import crop.CropState;

public final class DialogChoiceListener implements DialogInterface.OnClickListener
{
    /**
     * 0 is the Yes answer; any other value, such as 1 for No, falls to the default branch.
     */
    public final int which;
    public final CropPhotoActivity activity;
    
    public DialogChoiceListener(final CropPhotoActivity activity, final int which) {
        this.which = which;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int which = this.which;
        final CropPhotoActivity cropPhotoActivity = this.activity;
        switch (which) {
            // Starts from an immutable copy of originalBitmap and clears isLoading.
            default: {
                cropPhotoActivity.isLoading = false;
                final Bitmap workingBitmap = cropPhotoActivity.originalBitmap;
                CropPhotoActivity.sourceBitmap = workingBitmap.copy(workingBitmap.getConfig(), false);
                cropPhotoActivity.layoutCount = 2;
                CropState.right = 0;
                CropState.left = 0;
                ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                cropPhotoActivity.setupZoomView();
                return;
            }
            // Starts from an immutable copy of currentBitmap and sets isLoading; this needs
            // currentBitmap to be non-null, which ClickDispatcher checks before showing the
            // dialog.
            case 0: {
                cropPhotoActivity.isLoading = true;
                final Bitmap tempBitmap = cropPhotoActivity.currentBitmap;
                CropPhotoActivity.sourceBitmap = tempBitmap.copy(tempBitmap.getConfig(), false);
                cropPhotoActivity.layoutCount = 2;
                CropState.right = 0;
                CropState.left = 0;
                ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                cropPhotoActivity.setupZoomView();
                return;
            }
        }
    }
}
