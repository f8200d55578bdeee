/*
 * Checks the gallery's result and starts one photo load for SelectPhotoCropActivity; a result that
 * fails the check does nothing.
 */
package app.photoedit.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.concurrent.Executors;

import loader.PhotoLoadTask;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;

/**
 * The gallery answered: a picked image is loaded by PhotoLoadTask off the UI thread.
 */
public final class PickImageCallback implements ActivityResultCallback<ActivityResult> {
    public final SelectPhotoCropActivity activity;

    public PickImageCallback(SelectPhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // -1 is Activity.RESULT_OK; a cancel, a null intent or an intent without a uri leaves the
        // screen unchanged.
        if (result.getResultCode() == -1 && data != null && data.getData() != null) {
            // Each accepted result gets its own single-thread executor, which runs PhotoLoadTask
            // with the activity and the picked uri.
            Executors.newSingleThreadExecutor().execute(new PhotoLoadTask(this.activity, data.getData()));
        }
    }
}
