/*
 * Finds saved images for MyImageActivity and then shows them in its grid. Mode 0 lists the
 * app-named folder under the first external media directory, fills a new mode 1 task with each jpg
 * or png path, and posts that task with runOnUiThread. Mode 1 dismisses the progress dialog, swaps
 * the lists into the activity, orders them and rebuilds the grid or shows the empty view. Mode 1
 * touches views, so it runs on the UI thread.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AlertBuilder;
import app.tasks.SortComparator;
import syranor.photoedit.chaprimaker.MyImageActivity;

import syranor.photoedit.chaprimaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Two-step scan for MyImageActivity, held in host.third. Mode 0 builds the lists from disk and
 * then posts mode 1 to the UI thread. Mode 1 hands them to the activity, sorts the list, attaches a
 * fresh adapter and sets the empty state.
 */
public final class ImageScanTask implements Runnable {

    /**
     * Shared by both steps: first is cast to ProgressDialog and third to MyImageActivity each time
     * it is used.
     */
    public final AlertBuilder host;
    public final int mode;
    /** The scan's result, handed from the worker to the UI step. */
    public final ArrayList<String> allImages = new ArrayList<String>();
    /**
     * Parallel to allImages, with one false entry per image found, so both lists have the same
     * length. Because every entry is false, reordering allImages in the UI step keeps the pairing
     * consistent.
     */
    public final ArrayList<Boolean> creations = new ArrayList<Boolean>();

    public ImageScanTask(AlertBuilder alertBuilder, int type) {
        this.mode = type;
        this.host = alertBuilder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Results go into a fresh task rather than this one, so the lists handed to the UI
                // step are written only by this scan.
                ImageScanTask uiStep = new ImageScanTask(this.host, 1);

                File photoEditFile =
                        new File(
                                ((MyImageActivity) this.host.third).getExternalMediaDirs()[0],
                                ((MyImageActivity) this.host.third)
                                        .getString(R.string.app_name));

                // A missing folder leaves both lists empty; the UI step still runs and shows the
                // empty state.
                if (photoEditFile.exists()) {
                    for (String fileName : photoEditFile.list()) {
                        File file = new File(photoEditFile.getPath() + "/" + fileName);

                        // The test is a case-sensitive suffix on the name: 'a.jpg' and 'a.png'
                        // pass, while 'a.JPG' and 'a.jpeg' do not. A name like 'xjpg' with no dot
                        // also passes.
                        if (file.getName().endsWith("jpg") || file.getName().endsWith("png")) {
                            uiStep.allImages.add(file.getPath());
                            uiStep.creations.add(false);
                        }
                    }
                }

                ((MyImageActivity) this.host.third).runOnUiThread(uiStep);

                return;

            default:

                // Dismissed only when present and showing, so a UI step with no dialog, or with
                // one already closed, carries on.
                if (((ProgressDialog) this.host.first) != null
                        && ((ProgressDialog) this.host.first).isShowing()) {
                    ((ProgressDialog) this.host.first).dismiss();
                }

                // The attached grid reads these lists, so they are replaced only here, on the UI
                // thread, just before the fresh adapter is set.
                ((MyImageActivity) this.host.third).allImages = this.allImages;
                ((MyImageActivity) this.host.third).creations = this.creations;

                // Sorted with SortComparator mode 15 and then reversed, giving the opposite of
                // that comparator's order. This happens before the adapter is attached, and
                // ThumbnailAdapter reads the activity's list at bind time, so rows appear in the
                // final order.
                Collections.sort(
                        ((MyImageActivity) this.host.third).allImages,
                        new SortComparator(15));
                Collections.reverse(((MyImageActivity) this.host.third).allImages);

                ((RecyclerView) ((MyImageActivity) this.host.third).binding.eighth)
                        .setLayoutManager(new GridLayoutManager(((MyImageActivity) this.host.third), 3));

                ((MyImageActivity) this.host.third).adapter =
                        new ThumbnailAdapter(((MyImageActivity) this.host.third));

                ((RecyclerView) ((MyImageActivity) this.host.third).binding.eighth)
                        .setAdapter(((MyImageActivity) this.host.third).adapter);

                // A non-empty list shows the grid and the fifth image and hides the twelfth
                // layout; an empty list does the reverse.
                if (((MyImageActivity) this.host.third).allImages.size() > 0) {
                    ((RecyclerView) ((MyImageActivity) this.host.third).binding.eighth)
                            .setVisibility(View.VISIBLE);
                    ((ImageView) ((MyImageActivity) this.host.third).binding.fifth)
                            .setVisibility(View.VISIBLE);
                    ((RelativeLayout) ((MyImageActivity) this.host.third).binding.twelfth)
                            .setVisibility(View.GONE);
                } else {
                    ((RecyclerView) ((MyImageActivity) this.host.third).binding.eighth)
                            .setVisibility(View.GONE);
                    ((ImageView) ((MyImageActivity) this.host.third).binding.fifth)
                            .setVisibility(View.GONE);
                    ((RelativeLayout) ((MyImageActivity) this.host.third).binding.twelfth)
                            .setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
