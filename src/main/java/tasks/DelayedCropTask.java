package tasks;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.core.TaskRunnable;
import app.photoedit.ui.CropControlListener;
import syranor.photoedit.chaprimaker.CropPhotoActivity;

/**
 * Kind 9, posted on the UI thread by the auto-crop tab: segments the working photo and hands the
 * cut-out (person kept, background transparent) to TaskRunnable mode 5.
 */
public final class DelayedCropTask implements Runnable {
    public final int kind;
    public final CropControlListener listener;

    public DelayedCropTask(int kind, CropControlListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CropPhotoActivity activity = this.listener.activity;
        if (activity.segmentationAnalyzer == null) {
            activity.segmentationAnalyzer = new MLImageSegmentationAnalyzer();
        }
        MLFrame frame = MLFrame.fromBitmap(activity.originalBitmap);
        new TaskRunnable(this.listener, 5, activity.segmentationAnalyzer.analyseFrame(frame).getForeground()).run();
    }
}
