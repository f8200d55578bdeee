/*
 * Click listener that dismisses the dialog it was built with. Every mode, 0 to 13 and any other
 * value, runs the same dismiss call, so the mode does not change behavior.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.view.View;


public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    private final int mode;

    public DismissClickListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // To give one caller different behavior, change only the case for its mode; all callers
        // now get the same dismiss.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7: {
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
