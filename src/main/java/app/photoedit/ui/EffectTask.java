/*
 * Saves the edited effect screen as a JPEG and opens it in a preview, and applies the brightness,
 * contrast and saturation sliders to the preview image. Step 0 runs on a worker thread: it
 * captures the root view on the UI thread and finds the box of non-white content. It then writes
 * either the full capture or that box to a timestamped file and posts step 1. Step 1 closes the
 * progress dialog and reports the outcome through currentText, which holds the saved path or null.
 * Step 2 posts the filter step to the UI thread, and any other action runs it directly.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.widget.ImageView;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.PreviewActivity;

import syranor.photoedit.chaprimaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.FutureTask;

public final class EffectTask implements Runnable {
    /**
     * 0 saves, 1 finishes the save on the UI thread, 2 posts the filter step, and any other value
     * applies the filters.
     */
    public final int action;
    public final EffectActivity activity;


    public EffectTask(EffectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                try {
                    // Files go into an app-named folder under the first external media directory;
                    // if mkdirs cannot create it, opening the stream below throws and the inner
                    // catch clears the path.
                    File styleDir = new File(this.activity.getExternalMediaDirs()[0] + "/" + this.activity.getResources().getString(R.string.app_name));
                    styleDir.mkdirs();
                    // The path is stored before anything is written, so both failure paths set it
                    // back to null; the name carries the date and time to the second, formatted
                    // with the default locale.
                    this.activity.currentText = new File(styleDir.getAbsolutePath(), "photo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg").getAbsolutePath();
                    // The cache is enabled only for the capture and disabled again right after the
                    // crop. Both draw or touch the views, so they run on the UI thread while this
                    // worker waits for the capture.
                    FutureTask<Bitmap> capture = new FutureTask<>(() -> {
                        this.activity.binding.root.setDrawingCacheEnabled(true);
                        return Bitmap.createBitmap(this.activity.binding.root.getDrawingCache());
                    });
                    this.activity.runOnUiThread(capture);
                    // get blocks this worker until the UI thread has built the copy, and a failure
                    // inside the capture arrives as an exception caught by the outer catch.
                    Bitmap croppedBitmap = capture.get();
                    int viewHeight = croppedBitmap.getHeight();
                    int viewWidth = croppedBitmap.getWidth();
                    // Find the bounds of the non-white content on each side.
                    int leftColumn = 0;
                    // -1 is opaque white, so any other colour, including transparent, counts as
                    // content. Each scan stops at the first column or row that holds content;
                    // left and top start at -1 so that content in column or row 0 is found.
                    int left = -1;
                    while (true) {
                        if (leftColumn >= viewWidth) {
                            break;
                        } else if (left != -1) {
                            break;
                        } else {
                            int h = 0;
                            while (true) {
                                if (h >= viewHeight) {
                                    break;
                                } else if (croppedBitmap.getPixel(leftColumn, h) != -1) {
                                    left = leftColumn;
                                    break;
                                } else {
                                    h++;
                                }
                            }
                            leftColumn++;
                        }
                    }
                    int rightColumn = viewWidth - 1;
                    // right and bottom can start at 0 rather than -1: if only column 0 holds
                    // content, the scan runs out and leaves 0, which is still the right edge, and
                    // the same holds for row 0.
                    int right = 0;
                    while (true) {
                        if (rightColumn < 0) {
                            break;
                        } else if (right != 0) {
                            break;
                        } else {
                            int h2 = 0;
                            while (true) {
                                if (h2 >= viewHeight) {
                                    break;
                                } else if (croppedBitmap.getPixel(rightColumn, h2) != -1) {
                                    right = rightColumn;
                                    break;
                                } else {
                                    h2++;
                                }
                            }
                            rightColumn--;
                        }
                    }
                    int topRow = 0;
                    int top = -1;
                    while (true) {
                        if (topRow >= viewHeight) {
                            break;
                        } else if (top != -1) {
                            break;
                        } else {
                            int w = 0;
                            while (true) {
                                if (w >= viewWidth) {
                                    break;
                                } else if (croppedBitmap.getPixel(w, topRow) != -1) {
                                    top = topRow;
                                    break;
                                } else {
                                    w++;
                                }
                            }
                            topRow++;
                        }
                    }
                    int bottomRow = viewHeight - 1;
                    int bottom = 0;
                    while (true) {
                        if (bottomRow < 0) {
                            break;
                        } else if (bottom != 0) {
                            break;
                        } else {
                            int w2 = 0;
                            while (true) {
                                if (w2 >= viewWidth) {
                                    break;
                                } else if (croppedBitmap.getPixel(w2, bottomRow) != -1) {
                                    bottom = bottomRow;
                                    break;
                                } else {
                                    w2++;
                                }
                            }
                            bottomRow--;
                        }
                    }
                    // Width is right - left + 1, so column right is included: left 10 and right 90
                    // give width 81, columns 10 to 90. An all-white capture leaves left at -1.
                    // createBitmap then throws, and the outer catch logs it as a failed save.
                    Bitmap finalBitmap = Bitmap.createBitmap(croppedBitmap, left, top, right - left + 1, bottom - top + 1);
                    // The drawing cache is switched off on the UI thread as soon as the crop is
                    // taken, without this worker waiting for it.
                    this.activity.runOnUiThread(() -> this.activity.binding.root.setDrawingCacheEnabled(false));
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(this.activity.currentText);
                        // With isSuit the whole capture is saved, white margins included;
                        // otherwise only the trimmed box is saved, in both cases as JPEG at
                        // quality 100.
                        if (this.activity.isSuit) {
                            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } else {
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // Asks the media scanner to index the new file so galleries can list it;
                        // the listener ignores the result.
                        MediaScannerConnection.scanFile(this.activity, new String[]{this.activity.currentText}, null, new ScanCompletedListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.activity.currentText = null;
                    }
                } catch (Throwable th) {
                    // Catching Throwable means errors such as running out of memory during capture
                    // or crop also end as a failed save.
                    th.printStackTrace();
                    this.activity.currentText = null;
                }
                // This runs whether or not saving succeeded, because both catches fall through and
                // clear the path on failure. The progress dialog is always dismissed.
                this.activity.runOnUiThread(new EffectTask(this.activity, 1));
                return;
            }
            case 1:
                // Dismisses the dialog shown by EffectClickListener before either outcome; a toast
                // duration of 0 is LENGTH_SHORT.
                this.activity.progressDialog.dismiss();
                // A failed save leaves no path, and the editor stays open to try again.
                if (this.activity.currentText == null) {
                    Toast.makeText(this.activity, "Photo not saved", 0).show();
                    return;
                }
                Toast.makeText(this.activity, "Photo saved", 0).show();
                // The preview gets the saved path as imagepath; finishAffinity then closes this
                // activity and those below it in the task that share its affinity, so going back
                // does not return to the editor.
                Intent intent = new Intent(this.activity, PreviewActivity.class);
                intent.putExtra("imagepath", this.activity.currentText);
                this.activity.startActivity(intent);
                this.activity.finishAffinity();
                return;
            case 2: {
                // Step 2 does no work itself; it only moves the filter step onto the UI thread,
                // where the ImageView may be touched.
                this.activity.runOnUiThread(new EffectTask(this.activity, 3));
                return;
            }
            default: {
                ImageView effectImage = this.activity.binding.previewImage;
                Bitmap sourceBitmap = this.activity.originalBitmap;
                // A mutable copy is filtered, so originalBitmap stays untouched. The inner call
                // gets brightness progress / 100 (100 gives 1.0). The outer call gets (contrast
                // progress + 40) / 100 (50 gives 0.9).
                Bitmap adjustedBitmap = this.activity.applyBrightness(this.activity.applyBrightness(sourceBitmap.copy(sourceBitmap.getConfig(), true), ((float) this.activity.binding.brightnessSeekBar.getProgress()) / 100.0f), ((float) (this.activity.binding.contrastSeekBar.getProgress() + 40)) / 100.0f);
                // Saturation is progress / 100: 100 gives 1.0, which ColorMatrix.setSaturation
                // treats as unchanged colour, and 0 gives greyscale.
                float saturation = (float) (((double) this.activity.binding.saturationSeekBar.getProgress()) / 100.0d);
                // The result is drawn through the colour filter onto a fresh ARGB_8888 bitmap of
                // the same size, at offset 0,0.
                Bitmap saturatedBitmap = Bitmap.createBitmap(adjustedBitmap.getWidth(), adjustedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(saturatedBitmap);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(saturation);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                canvas.drawBitmap(adjustedBitmap, 0.0f, 0.0f, paint);
                // adjustedBitmap is never shown, so its memory is released once it has been drawn
                // into saturatedBitmap.
                adjustedBitmap.recycle();
                effectImage.setImageBitmap(saturatedBitmap);
                return;
            }
        }
    }
}
