package app.core;

import android.app.ProgressDialog;
import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;

import java.util.Set;

import scheduler.SchedulerConfig;

import app.photoedit.ui.CropEraseTask;
import app.photoedit.ui.ImageScanTask;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.R;

/**
 * Several unrelated roles, picked by kind:
 * 0 CropPhotoActivity's hand-off to the eraser (owner, dialog);
 * 1 MyImageActivity's image scan (first = progress dialog, third = the activity);
 * 14 the item_font holder (first = root, second, third);
 * 15 the item_suit holder (root, frame, image);
 * 5 keyboard content info (first, second, third);
 * 25 an upload schedule builder (flags, delay, maxDelay).
 */
public final class AlertBuilder {
    public int kind;
    public Object owner;
    public Object dialog;
    public Object first;
    public Object second;
    public Object third;
    public Object root;
    public Object frame;
    public Object image;

    public AlertBuilder(CropPhotoActivity activity) {
        this.kind = 0;
        this.owner = activity;
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.DimAlertDialog);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        this.dialog = progressDialog;
    }

    public AlertBuilder(MyImageActivity activity) {
        this.kind = 1;
        this.third = activity;
    }

    public AlertBuilder(View root, View view1, View view2, int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.first = root;
                this.second = view1;
                this.third = view2;
                break;
            default:
                this.root = root;
                this.frame = view1;
                this.image = view2;
                break;
        }
    }

    /**
     * Kind 5: rich content from a keyboard (first = content uri, second = its description,
     * third = link uri), for platforms without InputContentInfo.
     */
    public AlertBuilder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.first = contentUri;
        this.second = description;
        this.third = linkUri;
    }

    /**
     * Kind 25: the builder of one priority's upload schedule (delay, maxDelay in ms, flags the
     * constraints).
     */
    public Set flags;
    public long delay;
    public long maxDelay;

    public AlertBuilder(int kind) {
        this.kind = kind;
    }

    public SchedulerConfig build() {
        return new SchedulerConfig(this.delay, this.maxDelay, this.flags);
    }

    /**
     * Shows the progress dialog and runs the role's task off the UI thread; the task's UI step
     * closes the dialog.
     */
    public final void show() {
        switch (this.kind) {
            case 0:
                ((ProgressDialog) this.dialog).show();
                new Thread(new CropEraseTask(this, 0)).start();
                break;
            case 1: {
                ProgressDialog progressDialog = new ProgressDialog((MyImageActivity) this.third, R.style.DimAlertDialog);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                this.first = progressDialog;
                new Thread(new ImageScanTask(this, 0)).start();
                break;
            }
            default:
                break;
        }
    }
}
