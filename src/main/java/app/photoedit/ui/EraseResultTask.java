/*
 * Three steps that check the erased mask of an ErasePhotoActivity and hand it to SuitEditActivity.
 * Action 0 posts action 1 to show a blocking progress dialog, scans a copy of maskBitmap, stores
 * the outcome in isMagicClear and then posts action 2. Action 2 reads that flag, dismisses the
 * dialog and either warns the user or opens the suit editor.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SuitEditActivity;

public final class EraseResultTask implements Runnable {

    public final int action;

    public final ErasePhotoActivity activity;

    public EraseResultTask(ErasePhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.runOnUiThread(new EraseResultTask(activity, 1));
                // The scan runs on an immutable copy, not on maskBitmap itself.
                Bitmap bitmap = activity.maskBitmap.copy(activity.maskBitmap.getConfig(), false);

                // the result counts as empty when every pixel is fully transparent
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                boolean isEmpty = true;
                // The outer condition stops the scan at the first column that holds a nonzero ARGB
                // value. With one such pixel at column 3 of a 100-wide mask, only columns 0 to 3
                // are read.
                for (int x = 0; x < width && isEmpty; x++) {
                    for (int y = 0; y < height; y++) {
                        if (bitmap.getPixel(x, y) != 0) {
                            isEmpty = false;
                            break;
                        }
                    }
                }
                activity.isMagicClear = isEmpty;
                activity.runOnUiThread(new EraseResultTask(activity, 2));
                return;
            case 1:
                activity.progressDialog = new ProgressDialog(activity, R.style.DimAlertDialog);
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                return;
            case 2:
            default:
                activity.progressDialog.dismiss();
                if (activity.isMagicClear) {
                    Toast.makeText(activity, "Empty photo, try again", Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap bitmap1 = activity.maskBitmap;
                    // The bitmap reaches the next screen as a further copy through the static
                    // sharedBitmap, while only suitPos and isSuit travel in the intent.
                    SuitEditActivity.sharedBitmap = bitmap1.copy(bitmap1.getConfig(), false);
                    Intent intent = new Intent(activity, SuitEditActivity.class);
                    intent.putExtra("suitPos", activity.suitPos);
                    intent.putExtra("isSuit", activity.isSuit);
                    // The crop screen that opened this one closes once it is left.
                    activity.setResult(-1);
                    activity.startActivity(intent);
                }
        }
    }

}
