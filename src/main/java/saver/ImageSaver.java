package saver;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Registered while the activity is created; launch starts an intent and hands its result to the
 * callback given with it.
 */
public class ImageSaver {
    public final ActivityResultLauncher<Intent> launcher;
    public ActivityResultCallback<ActivityResult> callback;

    public ImageSaver(ComponentActivity activity, ActivityResultContracts.StartActivityForResult contract) {
        this.launcher = activity.registerForActivityResult(contract, result -> this.callback.onActivityResult(result));
    }

    public final void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        this.callback = callback;
        this.launcher.launch(intent);
    }
}
