/*
 * Passes the activity and the start-for-result contract straight to ImageSaver and adds no
 * behaviour of its own.
 */
package helper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import saver.ImageSaver;

/**
 * The crop screen's launcher for the eraser.
 */
public final class CropHelper extends ImageSaver {
    public CropHelper(ComponentActivity activity, ActivityResultContracts.StartActivityForResult contract) {
        super(activity, contract);
    }
}
