/*
 * Runs the screen steps around a photo load for the crop-selection activity. Variant 0 shows a
 * non-cancelable progress dialog; any other variant dismisses it and acts on the result. A loaded
 * bitmap is scaled to the screen and either shown in the crop view or, in suit mode, handed to
 * CropPhotoActivity through static fields and an intent. A null bitmap shows an invalid-image
 * dialog and resets the screen to photo selection. Both variants share the progress dialog field
 * on the load task, so variant 0 must run first.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SimpleBinding;
import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import com.canhub.cropper.CropImageView;

import loader.PhotoLoadTask;
import util.AppPrefs;
import util.ViewBinder;

public final class CropResultRunnable implements Runnable {

    public final int variant;
    public final PhotoLoadTask owner;

    public CropResultRunnable(PhotoLoadTask photoLoadTask, int variant) {
        this.variant = variant;
        this.owner = photoLoadTask;
    }

    @Override
    public void run() {
        PhotoLoadTask loadTask = owner;
        switch (variant) {
            case 0: {
                // Kept on the load task so that the other variant can dismiss this same instance.
                ProgressDialog progressDialog = new ProgressDialog((SelectPhotoCropActivity) loadTask.activity, R.style.DimAlertDialog);
                loadTask.progressDialog = progressDialog;
                progressDialog.setMessage("Please wait...");
                ((ProgressDialog) loadTask.progressDialog).setCancelable(false);
                ((ProgressDialog) loadTask.progressDialog).show();
                break;
            }
            default: {
                ((ProgressDialog) loadTask.progressDialog).dismiss();
                if (loadTask.bitmap != null) {
                    SelectPhotoCropActivity selectPhotoCropActivity = (SelectPhotoCropActivity) loadTask.activity;
                    // Outside suit mode, the selection layout is hidden and the crop layout, done
                    // button and title switch to cropping; 8 is GONE and 0 is VISIBLE.
                    if (!selectPhotoCropActivity.isSuit) {
                        ((ConstraintLayout) selectPhotoCropActivity.binding.selectPhotoLayout).setVisibility(8);
                        ((ImageView) selectPhotoCropActivity.binding.doneButton).setVisibility(0);
                        ((ConstraintLayout) selectPhotoCropActivity.binding.cropLayout).setVisibility(0);
                        ((MediumTextView) selectPhotoCropActivity.binding.titleText).setText("Crop");
                    }
                    // Scaled to the activity's stored screen width and height, and also kept on
                    // the activity.
                    Bitmap scaled = AppPrefs.scaleBitmap((Bitmap) loadTask.bitmap, selectPhotoCropActivity.screenWidth, selectPhotoCropActivity.screenHeight);
                    selectPhotoCropActivity.scaledBitmap = scaled;
                    if (!selectPhotoCropActivity.isSuit) {
                        ((CropImageView) selectPhotoCropActivity.binding.cropImageView).setImageBitmap(scaled);
                        break;
                    } else {
                        // Both static fields receive the same scaled bitmap; only the suit
                        // position and flag go into the intent.
                        CropPhotoActivity.sourceBitmap = scaled;
                        CropPhotoActivity.cutoutBitmap = selectPhotoCropActivity.scaledBitmap;
                        Intent intent = new Intent(selectPhotoCropActivity, (Class<?>) CropPhotoActivity.class);
                        intent.putExtra("suitPos", selectPhotoCropActivity.suitPos);
                        intent.putExtra("isSuit", selectPhotoCropActivity.isSuit);
                        selectPhotoCropActivity.startActivity(intent);
                        break;
                    }
                } else {
                    SelectPhotoCropActivity selectPhotoCropActivity = (SelectPhotoCropActivity) loadTask.activity;
                    Dialog dialog = new Dialog(selectPhotoCropActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view = selectPhotoCropActivity.getLayoutInflater().inflate(R.layout.dialog_invelid_image, null, false);
                    ImageView okButton = (ImageView) ViewBinder.findChildById(view, R.id.btnOkInvalid);
                    // The OK button must exist in the inflated layout; if it is missing, this
                    // fails at once and names the resource.
                    if (okButton == null) {
                        String resourceName = view.getResources().getResourceName(R.id.btnOkInvalid);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    SimpleBinding dialogBinding = new SimpleBinding((RelativeLayout) view, 11, okButton);
                    dialog.setContentView((RelativeLayout) dialogBinding.root);
                    ((ImageView) dialogBinding.child).setOnClickListener(new DismissClickListener(dialog, 11));
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Dims almost all of the screen behind the dialog.
                    attributes.dimAmount = 0.98f;
                    dialog.getWindow().setAttributes(attributes);
                    dialog.show();
                    ((ConstraintLayout) selectPhotoCropActivity.binding.selectPhotoLayout).setVisibility(0);
                    ((ImageView) selectPhotoCropActivity.binding.doneButton).setVisibility(8);
                    ((ConstraintLayout) selectPhotoCropActivity.binding.cropLayout).setVisibility(8);
                    ((MediumTextView) selectPhotoCropActivity.binding.titleText).setText("Select Photo");
                    break;
                }
            }
        }
    }
}
