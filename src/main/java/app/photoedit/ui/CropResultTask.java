/*
 * Runs one of five UI steps of the crop screen against the fields of one CropPhotoActivity, picked
 * by the action code. Action 1 sends the background-removal request and then posts action 2 on
 * success or action 3 on failure through runOnUiThread. So the view updates and the dialog
 * dismissal in those two run on the UI thread even when action 1 runs elsewhere. Action 0 prepares
 * the zoom view, and 4 or any unknown code only asks the user to crop first.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.R;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public final class CropResultTask implements Runnable {

    public final int action;

    public final CropPhotoActivity activity;

    public CropResultTask(CropPhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.setupZoomView();
                try {
                    // zoomView is removed right after setupZoomView, and a failure is only
                    // printed, so the step still ends normally.
                    activity.cropContainer.removeView(activity.zoomView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    File cacheFile = activity.saveToCacheFile(activity.originalBitmap);
                    Bitmap result = activity.requestRemoveBackground(cacheFile);
                    activity.foregroundBitmap = result;
                    // Posted only after foregroundBitmap is set, so action 2 reads the new value.
                    activity.runOnUiThread(new CropResultTask(activity, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new CropResultTask(activity, 3));
                }
                return;
            case 2:
                Bitmap cropped = activity.foregroundBitmap;
                // A null result can reach this branch because only exceptions lead to action 3.
                // Network state picks the message: a poor connection gets a toast plus a dialog,
                // no connection gets only a toast.
                if (cropped == null) {
                    if (activity.isNetworkAvailable()) {
                        Toast.makeText(activity, "Failed to auto crop photo", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DimAlertDialog);
                        builder.setMessage("Your network connection is poor, please try with better network connection to crop photo.");
                        builder.setPositiveButton("Ok", null);
                        Dialog alert = builder.create();
                        alert.show();

                    } else {
                        Toast.makeText(activity, "Turn on internet to auto crop photo", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The shown image and currentBitmap take the same foregroundBitmap instance,
                    // and layoutCount becomes 1.
                    activity.layoutCount = 1;
                    ((ImageView) activity.binding.photoView).setImageBitmap(cropped);
                    Bitmap temp = activity.foregroundBitmap;
                    activity.currentBitmap = temp;
                }
                // The progress dialog is dismissed on both the null and the non-null path.
                activity.progressDialog.dismiss();
                return;
            case 3:
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "An error occurred", Toast.LENGTH_SHORT).show();
                return;
            case 4:
            default:
                Toast.makeText(activity, "Please crop photo first", Toast.LENGTH_SHORT).show();
                return;
        }
    }

}
