/*
 * Dialog click handler with an empty body, so a click runs no code of its own.
 */
package app.photoedit.ui;

import android.content.DialogInterface;

import syranor.photoedit.chaprimaker.MainActivity;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
