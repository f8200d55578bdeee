/*
 * Click handler for the two image-source choices of a dialog in SuitEditActivity. Action 0 starts
 * the camera writing into a new temp file, and 1 or any other code opens the gallery picker. Both
 * first dismiss the dialog and set MainActivity.isReady. That flag makes AppOpenAdManager.onStart
 * skip its ad once when the app returns from the external screen.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import syranor.photoedit.chaprimaker.R;

import java.io.File;
import java.io.IOException;

public final class ImageSourceListener implements View.OnClickListener {

    public final int action;

    public final SuitEditActivity activity;

    public final Dialog dialog;

    public ImageSourceListener(SuitEditActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0:
                activity.tempFileName = String.valueOf((System.currentTimeMillis()));
                // The .temp folder is not created here, so createNewFile needs it to exist
                // already. An IOException is only printed, and the camera still launches.
                File folder = new File(activity.getExternalMediaDirs()[0] + "/" + activity.getResources().getString(R.string.app_name) + "/.temp");
                File photoFile = new File(folder.getAbsolutePath(), activity.tempFileName + ".jpg");
                try {
                    photoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                MainActivity.isReady = true;
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file is exposed through a FileProvider whose authority is the package name
                // plus .provider, which must match the provider declared for the app.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, activity.cameraRequestCode);
                break;
            case 1:
            default:
                dialog.dismiss();
                MainActivity.isReady = true;
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Gallery results come back with request code 101, camera results with
                // activity.cameraRequestCode.
                activity.startActivityForResult(intent, 101);
        }
    }

}
