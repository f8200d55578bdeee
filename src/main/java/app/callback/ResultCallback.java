package app.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.core.AlertBuilder;
import app.photoedit.ui.CropResultCallback;

import syranor.photoedit.chaprimaker.CropPhotoActivity;

/**
 * Kind 3: the eraser opened by CropEraseTask returned; on RESULT_OK the crop screen passes the
 * result up and closes, through CropResultCallback.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final AlertBuilder builder;

    public ResultCallback(int kind, AlertBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        new CropResultCallback((CropPhotoActivity) this.builder.owner, 0).onActivityResult(result);
    }
}
