/*
 * Handles the result of ErasePhotoActivity launched from the crop screen. When the result code is
 * -1, the crop activity sets RESULT_OK itself and finishes, passing success back to the screen
 * that started it; any other code leaves it open. Mode 0 (used by CropApplyTask) and the default
 * mode (used by EraseBitmapTask with 1) run the same code.
 */
package app.photoedit.ui;


import syranor.photoedit.chaprimaker.CropPhotoActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {

    public final CropPhotoActivity activity;

    private final int mode;

    public CropResultCallback(CropPhotoActivity cropPhotoActivity, int i) {
        this.mode = i;
        this.activity = cropPhotoActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.mode;
        CropPhotoActivity cropPhotoActivity = this.activity;
        switch (i) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                cropPhotoActivity.getClass();
                // -1 is Activity.RESULT_OK; a canceled result returns without finishing.
                if (activityResult.getResultCode() == -1) {
                    cropPhotoActivity.setResult(-1);
                    cropPhotoActivity.finish();
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                cropPhotoActivity.getClass();
                if (activityResult2.getResultCode() == -1) {
                    cropPhotoActivity.setResult(-1);
                    cropPhotoActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}
