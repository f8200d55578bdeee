/*
 * Handles the three rows of the more menu popup. Mode 0 dismisses the popup and starts the rating
 * flow in AppRaterState. Mode 1 opens a share chooser with a message holding the app name and a
 * store link built from the package name. Any other mode dismisses the popup and opens
 * PrivacyActivity. Every path dismisses the popup; in the share path this happens after the
 * chooser starts.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.PrivacyActivity;

import syranor.photoedit.chaprimaker.R;

import rating.AppRaterState;

public final class MoreMenuItemListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PopupWindow window;
    private final int mode;

    public MoreMenuItemListener(MainActivity mainActivity, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PopupWindow popupWindow = this.window;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                mainActivity.getClass();
                popupWindow.dismiss();
                AppRaterState.rate(mainActivity);
                return;
            }
            case 1: {
                mainActivity.getClass();
                // ACTION_SEND with type text/plain offers the message to any app that accepts
                // plain text.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Make your chapri style photo with this " + mainActivity.getResources().getString(R.string.app_name) + " app. Click on the link to download now http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                // createChooser always shows the app picker titled "Share using", even when a
                // default app is set.
                mainActivity.startActivity(Intent.createChooser(intent, "Share using"));
                popupWindow.dismiss();
                return;
            }
            default: {
                mainActivity.getClass();
                popupWindow.dismiss();
                mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                return;
            }
        }
    }
}
