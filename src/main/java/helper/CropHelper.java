package helper;

import androidx.activity.ComponentActivity;

import saver.ImageSaver;
import support.HelperConfig;

/**
 * The crop screen's launcher for the eraser.
 */
public final class CropHelper extends ImageSaver {
    public CropHelper(ComponentActivity activity, HelperConfig config) {
        super(activity, config);
    }
}
