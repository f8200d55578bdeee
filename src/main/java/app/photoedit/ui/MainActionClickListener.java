/*
 * Handles three actions on the main screen. Mode 0 inflates the more menu and binds its rate,
 * share and privacy rows to MoreMenuItemListener modes 0 to 2. It then shows the menu as a
 * focusable popup just below the tapped view. Mode 1 and any other value request camera
 * permission, plus notification permission on API 33 and above, and pass the outcome to
 * PermissionResultCallback. Mode 1 uses callback modes 0 and 1, and the others use 2 and 3.
 */
package app.photoedit.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.R;

import binding.MoreMenuBinding;
import permissions.PermissionRequester;
import util.ViewBinder;

public final class MainActionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * 0 opens the menu; 1 and any other value request permissions with different callback modes.
     */
    private final int mode;

    public MainActionClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                mainActivity.getClass();
                PopupWindow popupWindow = new PopupWindow(mainActivity);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.dialog_more, null, false);
                // i2 always holds the id last looked up, so the exception below names the first
                // row that is missing.
                int i2 = R.id.llPrivacy;
                LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.llPrivacy);
                if (linearLayout != null) {
                    i2 = R.id.llRateUs;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.llRateUs);
                    if (linearLayout2 != null) {
                        i2 = R.id.llShareApp;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.llShareApp);
                        if (linearLayout3 != null) {
                            // Both branches of the switch below read the same root, so the
                            // constant 10 does not change what is shown.
                            MoreMenuBinding moreMenuBinding = new MoreMenuBinding((LinearLayout) inflate, linearLayout, linearLayout2, linearLayout3, 10);
                            LinearLayout root;
                            switch (10) {
                                case 10:
                                    root = (LinearLayout) moreMenuBinding.root;
                                    break;
                                default:
                                    root = (LinearLayout) moreMenuBinding.root;
                                    break;
                            }
                            popupWindow.setContentView(root);
                            ((LinearLayout) moreMenuBinding.rateUsLayout).setOnClickListener(new MoreMenuItemListener(mainActivity, popupWindow, 0));
                            ((LinearLayout) moreMenuBinding.shareAppLayout).setOnClickListener(new MoreMenuItemListener(mainActivity, popupWindow, 1));
                            ((LinearLayout) moreMenuBinding.privacyLayout).setOnClickListener(new MoreMenuItemListener(mainActivity, popupWindow, 2));
                            // Focusable and outside-touchable, so the popup takes key input and a
                            // tap outside it dismisses it.
                            popupWindow.setFocusable(true);
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                            popupWindow.setWindowLayoutMode(-2, -2);
                            popupWindow.setOutsideTouchable(true);
                            // The popup is anchored below the tapped view, 0 px to the side and 1
                            // px down.
                            popupWindow.showAsDropDown(view, 0, 1);
                            return;
                        }
                    }
                }
                // Reached only when a row is missing from the inflated layout; getResourceName
                // turns i2 into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            case 1: {
                mainActivity.getClass();
                // API 33 is the first level with the POST_NOTIFICATIONS runtime permission, so
                // older versions ask only for the camera.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionRequester.request(mainActivity, new String[]{"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, new PermissionResultCallback(mainActivity, 0));
                    return;
                } else {
                    PermissionRequester.request(mainActivity, new String[]{"android.permission.CAMERA"}, new PermissionResultCallback(mainActivity, 1));
                    return;
                }
            }
            default: {
                mainActivity.getClass();
                if (Build.VERSION.SDK_INT >= 33) {
                    // Same request as mode 1, but callback modes 2 and 3 open the saved photos
                    // instead of the editor choice.
                    PermissionRequester.request(mainActivity, new String[]{"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, new PermissionResultCallback(mainActivity, 2));
                    return;
                } else {
                    PermissionRequester.request(mainActivity, new String[]{"android.permission.CAMERA"}, new PermissionResultCallback(mainActivity, 3));
                    return;
                }
            }
        }
    }
}
