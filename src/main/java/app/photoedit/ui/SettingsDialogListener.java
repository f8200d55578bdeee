/*
 * Dialog click handler with two uses chosen by kind. Kind 0 opens the system app-details settings
 * page for this package from MainActivity. Any other kind calls the stored open-source function
 * with CAMERA or GALLERY, depending on which item was tapped.
 */
package app.photoedit.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import syranor.photoedit.chaprimaker.MainActivity;

import com.canhub.cropper.CropImageActivity;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object arg;

    /**
     * arg is a MainActivity for kind 0 and a Function1 for any other kind.
     */
    public SettingsDialogListener(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) arg;
                Uri uri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(uri);
                intent.addFlags(268435456);
                // Started for a result with request code 103, so the result comes back to
                // MainActivity's onActivityResult under that code.
                activity.startActivityForResult(intent, 103);
                return;
            }
            default: {
                Function1 target = (Function1) arg;
                Intrinsics.checkNotNullParameter(target, "$openSource");
                // Only which == 0 picks CAMERA. Any other value, for example 1, picks GALLERY.
                target.invoke(which == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
                return;
            }
        }
    }
}
