/*
 * Sets up the activity_privacy screen. onCreate styles the window, inflates the layout and checks
 * three views in order, throwing with the name of the first one missing. With all present, they go
 * into a MoreMenuBinding whose root becomes the content view. Then the back callback is
 * registered, the WebView loads privacyfile.html from the app's packaged assets, and the back
 * image gets a ClickDispatcher keyed 3.
 */
package syranor.photoedit.chaprimaker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import app.core.EditorHost;

import binding.MoreMenuBinding;

import app.photoedit.ui.ClickDispatcher;

import util.ViewBinder;

public class PrivacyActivity extends EditorHost {

    public MoreMenuBinding binding;
    public static final int defaultIndex = 0;

    /**
     * Exists before onCreate runs so it can be registered there; this screen passes 10 as the
     * trailing int.
     */
    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.header_bg);
        // Needed for the following setStatusBarColor to take effect; the transparent bar lets
        // header_bg show behind it.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
                android.R.color.transparent));
        window.setBackgroundDrawable(background);
        View view = getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
        // id of the view being looked up, reported if it is missing from the layout
        int missingId = R.id.btnPrivacyBack;
        // missingId is set before each lookup, so the first null leaves that view's id for the
        // exception; a layout without wvprivacy fails naming wvprivacy.
        ImageView btnBack = (ImageView) ViewBinder.findChildViewById(view, R.id.btnPrivacyBack);
        if (btnBack != null) {
            missingId = R.id.toolBarPrivacy;
            Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(view, R.id.toolBarPrivacy);
            if (toolbar != null) {
                missingId = R.id.wvprivacy;
                WebView webView = (WebView) ViewBinder.findChildViewById(view, R.id.wvprivacy);
                if (webView != null) {
                    // The root must be a ConstraintLayout for this cast; the ids passed must match
                    // the MoreMenuBinding constructor order.
                    MoreMenuBinding menuBinding = new MoreMenuBinding((ConstraintLayout) view, btnBack, toolbar,
                            webView, 8);
                    binding = menuBinding;
                    ConstraintLayout root;
                    switch (8) {
                        case 8:
                            root = (ConstraintLayout) menuBinding.root;
                            break;
                        default:
                            root = (ConstraintLayout) menuBinding.root;
                            break;
                    }
                    setContentView(root);

                    getBackDispatcher().addCallback(backCallback);

                    ((WebView) binding.webView).loadUrl("file:///android_asset/privacyfile.html");

                    ((ImageView) binding.btnBack).setOnClickListener(new ClickDispatcher(3, this));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // "package:id/name" form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
