/*
 * Dispatches on mode to one of several small jobs. For each mode, target and payload are cast to
 * the types that case expects, so a mismatched pair throws ClassCastException. Mode 3 has no case,
 * so it and any other unlisted value fall to the BackgroundJob default. Modes 7 and 9 work as a
 * pair: 7 blocks on a Future off the main thread and then posts a mode 9 TaskRunnable to the main
 * looper. Mode 9 installs the resulting bitmap as the erase mask. Mode 8 writes the current mask
 * to a per-step PNG file.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import app.error.JobException;
import app.font.FontCallback;
import app.fragment.FragmentLog;
import app.fragment.Operation;
import app.fragment.TransitionInfo;
import app.image.BitmapCallback;
import app.photoedit.ui.CropControlListener;
import app.status.JobStatus;
import app.strictmode.Violation;
import app.worker.BackgroundJob;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.fh1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import eraser.EraseView;
import v4.InterstitialAd;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        String message;
        switch (currentMode) {
            case 0: {
                TransitionCompletion completion = (TransitionCompletion) target;
                Runnable task = (Runnable) payload;
                try {
                    task.run();
                }
                finally {
                    // Called in finally, so completion is reported even when the task throws. The
                    // exception still propagates afterwards.
                    completion.onTaskFinished();
                }
                return;
            }
            case 1: {
                ((FontCallback) target).onTypefaceReady(((Typeface) payload));
                return;
            }
            case 2: {
                TransitionInfo transitionInfo = (TransitionInfo) target;
                Operation operation = (Operation) payload;
                // Both checks throw before complete() runs if either captured value is null.
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.complete();
                // Verbose logging happens only when logging level 2 is enabled.
                if(FragmentLog.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                return;
            }
            case 4: {
                message = (String) target;
                Violation violation = (Violation) payload;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                // The violation is thrown on whatever thread runs this runnable.
                throw violation;
            }
            case 5: {
                CropControlListener listener = (CropControlListener) target;
                Bitmap bitmap = (Bitmap) payload;
                CropPhotoActivity activity = listener.activity;
                try {
                    // The trimmed bitmap is used only for the size check, and the untrimmed bitmap
                    // is the one shown and stored. For example, a trim of 200x50 fails because 50
                    // is not greater than 50.
                    Bitmap trimmed = CropPhotoActivity.cropToContent(bitmap);
                    // images of 50px or less on a side are rejected
                    if (trimmed.getWidth() > 50 && trimmed.getHeight() > 50) {
                        activity.progressDialog.dismiss();
                        activity.layoutCount = 1;
                        ((ImageView) activity.binding.imageView).setImageBitmap(bitmap);
                        activity.currentBitmap = bitmap;
                    } else {
                        activity.onLoadFailed();
                    }
                } catch (Exception e) {
                    // A cropping or UI failure is handled the same way as an image that is too
                    // small.
                    activity.onLoadFailed();
                }
                return;
            }
            case 6: {
                Context context = (EditPhotoActivity) target;
                context.startActivity(((Intent) payload));
                return;
            }
            case 7: {
                EraseView eraseView = (EraseView) target;
                Future future = (Future) payload;
                try {
                    // get() blocks the calling thread until the mask computation finishes or
                    // fails.
                    Bitmap bitmap = (Bitmap) future.get();
                    // Mode 9 touches the activity and the canvas, so it is posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(eraseView, 9, bitmap));
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    if (e instanceof InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt status, so
                        // it is set again here.
                        Thread.currentThread().interrupt();
                    }
                    // The mask stays as it was; the flag is cleared so the next move can erase.
                    new Handler(Looper.getMainLooper()).post(() -> eraseView.isFilling = false);
                }
                return;
            }
            case 8: {
                EraseView eraseView = (EraseView) target;
                String name = (String) payload;
                ErasePhotoActivity activity = eraseView.host;
                // The step directory sits under the app's files directory and is created if
                // missing. The result of mkdir is not checked.
                eraseView.cacheFile = new File(activity.getFilesDir(), "step");
                if (!eraseView.cacheFile.exists()) {
                    eraseView.cacheFile.mkdir();
                }
                // A name of "3" gives IMG_3.png. Any earlier file with that name is deleted, so
                // the new step replaces it.
                String fileName = "IMG_" + name + ".png";
                eraseView.cacheFile = new File(eraseView.cacheFile, fileName);
                if (eraseView.cacheFile.exists()) {
                    eraseView.cacheFile.delete();
                }
                try {
                    eraseView.cacheFile.createNewFile();
                    // try-with-resources closes the stream even if compress throws.
                    try (FileOutputStream stream = new FileOutputStream(eraseView.cacheFile)) {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        activity.maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                    }
                } catch (Exception e) {
                    // a step that cannot be saved is skipped
                }
                return;
            }
            case 9: {
                EraseView eraseView = (EraseView)target;
                Bitmap bitmap = (Bitmap) payload;
                ErasePhotoActivity activity = eraseView.host;
                // The canvas is pointed at the new mask so later strokes draw into it. invalidate
                // redraws the view, and clearing isFilling lets the next fill start.
                activity.maskBitmap = bitmap;
                eraseView.maskCanvas.setBitmap(bitmap);
                activity.eraseHelper.invalidate();
                eraseView.isFilling = false;
                return;
            }
            case 10: {
                BitmapCallback callback = (BitmapCallback) target;
                Bitmap bitmap = (Bitmap) payload;
                callback.onBitmap(bitmap);
                return;
            }
            case 11: {
                SuitEditActivity activity = (SuitEditActivity) target;
                activity.startActivity(((Intent) payload));
                // The interstitial is shown after the next activity is launched, and only when one
                // is loaded.
                InterstitialAd launchCallback = activity.interstitialAd;
                if(launchCallback != null) {
                    launchCallback.show(activity);
                }
                return;
            }
            default: {
                // runs the job, marks its status done and always shuts its executor down
                BackgroundJob job = (BackgroundJob) target;
                try {
                    JobStatus status = (JobStatus) job.status;
                    try {
                        job.process(payload, status);
                        // State 1 is set on success and on both failure paths, so the state does
                        // not tell failure apart from success.
                        status.state = 1;
                    } catch (JobException e) {
                        status.state = 1;
                        throw e;
                    } catch (Exception e) {
                        status.state = 1;
                        // Other exceptions are wrapped so the outer catch handles them, and that
                        // catch does not rethrow, so run returns normally. An Error is not caught,
                        // but the finally block still shuts the executor down.
                        throw new JobException(e);
                    }
                } catch (JobException e) {
                } finally {
                    ((ExecutorService) job.executor).shutdown();
                }
                return;
            }
        }
    }
}
