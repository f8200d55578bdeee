/*
 * Prepares a bitmap for the erase screen and then opens it, in two steps chosen by action. Step 0
 * picks a source bitmap from the CropPhotoActivity held in builder.owner, stores isBlank's result
 * for it in isErasing, scans its content bounds, puts cropToContent's result in
 * ErasePhotoActivity.pendingBitmap and posts step 1 to the UI thread. Step 1 closes the progress
 * dialog held in builder.dialog. It then either shows a toast when isErasing is set or launches
 * ErasePhotoActivity through cropHelper. The two steps share state only through the owner's
 * isErasing flag and the static pendingBitmap.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.callback.ResultCallback;
import app.core.AlertBuilder;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;

public final class CropEraseTask implements Runnable {
    /**
     * Selects the step: 0 does the bitmap work, and any other value runs the UI follow-up.
     */
    public final int action;
    /**
     * Supplies the owning CropPhotoActivity as owner and, optionally, a ProgressDialog as dialog;
     * both are cast again on every use.
     */
    public final AlertBuilder builder;


    public CropEraseTask(AlertBuilder builder, int action) {
        this.action = action;
        this.builder = builder;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // With a layoutCount of 1 the current bitmap itself is passed on; otherwise an
                // immutable copy of originalBitmap is made, so the erase screen gets a copy rather
                // than originalBitmap itself.
                if (((CropPhotoActivity) builder.owner).layoutCount == 1) {
                    ((CropPhotoActivity) builder.owner).isErasing = ((CropPhotoActivity) builder.owner).isBlank(((CropPhotoActivity) builder.owner).currentBitmap);
                    ErasePhotoActivity.pendingBitmap = ((CropPhotoActivity) builder.owner).currentBitmap;
                } else {
                    ((CropPhotoActivity) builder.owner).isErasing = ((CropPhotoActivity) builder.owner).isBlank(((CropPhotoActivity) builder.owner).originalBitmap.copy(((CropPhotoActivity) builder.owner).originalBitmap.getConfig(), false));
                    ErasePhotoActivity.pendingBitmap = ((CropPhotoActivity) builder.owner).originalBitmap.copy(((CropPhotoActivity) builder.owner).originalBitmap.getConfig(), false);
                }
                Bitmap myBitmap = ErasePhotoActivity.pendingBitmap;
                int viewHeight = myBitmap.getHeight();
                int viewWidth = myBitmap.getWidth();
                // Find the bounds of the non-transparent content on each side.
                int leftColumn = 0;
                // x stays 0 until a column holding a non-zero pixel is found; a pixel value of 0
                // is fully transparent black, so any visible or partly transparent pixel counts as
                // content.
                int x = 0;
                while (true) {
                    if (leftColumn >= viewWidth) {
                        break;
                    } else if (x != 0) {
                        break;
                    } else {
                        int h = 0;
                        while (true) {
                            if (h >= viewHeight) {
                                break;
                            } else if (myBitmap.getPixel(leftColumn, h) != 0) {
                                x = leftColumn;
                                break;
                            } else {
                                h++;
                            }
                        }
                        leftColumn++;
                    }
                }
                // The right scan mirrors the left one, walking columns from viewWidth - 1 down to
                // 0, and x2 takes the first column from the right that holds content.
                int rightColumn = viewWidth - 1;
                int x2 = 0;
                while (true) {
                    if (rightColumn < 0) {
                        break;
                    } else if (x2 != 0) {
                        break;
                    } else {
                        int h2 = 0;
                        while (true) {
                            if (h2 >= viewHeight) {
                                break;
                            } else if (myBitmap.getPixel(rightColumn, h2) != 0) {
                                x2 = rightColumn;
                                break;
                            } else {
                                h2++;
                            }
                        }
                        rightColumn--;
                    }
                }
                // Top and bottom scans swap roles, walking rows and checking every column of each;
                // with a 100 by 50 bitmap the top scan reads rows from 0 upward and the bottom
                // scan rows from 49 downward.
                int topRow = 0;
                int y = 0;
                while (true) {
                    if (topRow >= viewHeight) {
                        break;
                    } else if (y != 0) {
                        break;
                    } else {
                        int w = 0;
                        while (true) {
                            if (w >= viewWidth) {
                                break;
                            } else if (myBitmap.getPixel(w, topRow) != 0) {
                                y = topRow;
                                break;
                            } else {
                                w++;
                            }
                        }
                        topRow++;
                    }
                }
                int bottomRow = viewHeight - 1;
                int y2 = 0;
                while (true) {
                    if (bottomRow < 0) {
                        break;
                    } else if (y2 != 0) {
                        break;
                    } else {
                        int w2 = 0;
                        while (true) {
                            if (w2 >= viewWidth) {
                                break;
                            } else if (myBitmap.getPixel(w2, bottomRow) != 0) {
                                y2 = bottomRow;
                                break;
                            } else {
                                w2++;
                            }
                        }
                        bottomRow--;
                    }
                }
                // Trimmed to its content, edge columns and rows included.
                ErasePhotoActivity.pendingBitmap = CropPhotoActivity.cropToContent(myBitmap);
                // Action 1 dismisses a dialog and starts an activity, so it is posted to the
                // owner's UI thread instead of being run here.
                Runnable finalRunnable2 = new CropEraseTask(builder, 1);
                ((CropPhotoActivity) builder.owner).runOnUiThread(finalRunnable2);
                return;
            default:
                // The dialog may be absent, so it is checked for null and dismissed only while it
                // is showing.
                if (((ProgressDialog) builder.dialog) != null) {
                    if (((ProgressDialog) builder.dialog).isShowing()) {
                        ((ProgressDialog) builder.dialog).dismiss();
                    }
                }
                // When isErasing is set, the erase screen is not opened and the crop screen stays
                // as it is, with a toast asking to try again.
                if (((CropPhotoActivity) builder.owner).isErasing) {
                    Toast.makeText(((CropPhotoActivity) builder.owner), "Empty photo, try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i = new Intent(((CropPhotoActivity) builder.owner), ErasePhotoActivity.class);
                // The suit position and flag travel as extras, and the result comes back through a
                // ResultCallback with code 3 and the same builder.
                i.putExtra("suitPos", ((CropPhotoActivity) builder.owner).suitPosition);
                i.putExtra("isSuit", ((CropPhotoActivity) builder.owner).suitEnabled);
                ((CropPhotoActivity) builder.owner).cropHelper.launch(i, new ResultCallback(3, builder));
                return;
        }
    }
}
