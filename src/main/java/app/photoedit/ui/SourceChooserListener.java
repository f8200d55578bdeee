/*
 * Handles the two choices of the dialog it was given; each dismisses the dialog before starting
 * the next screen. Mode 0 opens SelectSuitActivity with isSuit true, and any other mode opens
 * SelectPhotoCropActivity with isSuit false.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;
import syranor.photoedit.chaprimaker.SelectSuitActivity;

public final class SourceChooserListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    /**
     * 0 picks the suit path; every other value picks the photo crop path.
     */
    private final int mode;

    public SourceChooserListener(MainActivity mainActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                mainActivity.getClass();
                dialog.dismiss();
                Intent intent = new Intent(mainActivity, SelectSuitActivity.class);
                // Besides the target class, the started screen receives only the isSuit extra.
                intent.putExtra("isSuit", true);
                mainActivity.startActivity(intent);
                return;
            }
            default: {
                mainActivity.getClass();
                dialog.dismiss();
                Intent intent2 = new Intent(mainActivity, SelectPhotoCropActivity.class);
                intent2.putExtra("isSuit", false);
                mainActivity.startActivity(intent2);
                return;
            }
        }
    }
}
