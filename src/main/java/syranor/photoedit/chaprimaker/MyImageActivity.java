/*
 * Sets up the activity_my_image screen. onCreate styles the window, shows an AlertBuilder dialog,
 * inflates the layout and checks eleven views in a fixed order, throwing with the name of the
 * first one missing. When all are found, it wraps them in a LayoutBindings whose root becomes the
 * content view. It adds a banner ad only when NetworkCheck reports a connection, registers the
 * back callback and attaches four MyImageClickListener instances keyed 0 to 3.
 * updateSelectAllButton compares the selectedCount and creations fields, which must be set before
 * it runs, and sets one bound image view's tag and icon to match.
 */
package syranor.photoedit.chaprimaker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.NetworkCheck;

import app.core.AlertBuilder;
import app.core.EditorHost;

import java.util.ArrayList;

import ads.AdView;
import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;
import ads.AdSize;

import app.photoedit.ui.MyImageClickListener;
import app.photoedit.ui.ThumbnailAdapter;

import editphoto.ui.LayoutBindings;

import util.ViewBinder;

public class MyImageActivity extends EditorHost {

    public FrameLayout adContainer;
    public AdView adView;
    public LayoutBindings binding;
    public static final int defaultIndex = 0;
    public ArrayList allImages;
    public ThumbnailAdapter adapter;
    public long lastClickTime = 0;
    public boolean selectAll = false;
    /**
     * Number of selected items; updateSelectAllButton treats equality with creations.size() as the
     * all-selected state.
     */
    public int selectedCount = 0;
    public ArrayList creations;

    /**
     * Built in the field initializer so it already exists when onCreate hands it to the back
     * dispatcher; the trailing int is 8 here, while the preview and privacy screens pass 9 and 10.
     */
    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        // setStatusBarColor only takes effect while this flag is set, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A transparent status bar lets the header_bg drawable set as the window background on the
        // next line show through behind it.
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);
        // Shown on every onCreate, including re-creation after a configuration change, because
        // nothing checks savedInstanceState.
        AlertBuilder gdprConsentForm = new AlertBuilder(this);
        gdprConsentForm.show();
        // Inflated with no parent and attachToRoot false, so the view is detached until
        // setContentView below attaches it.
        View view = getLayoutInflater().inflate(R.layout.activity_my_image, null, false);
        // id of the view being looked up, reported if it is missing from the layout
        int missingId = R.id.ad_view_container;
        // Each lookup first stores its id in missingId, so the first null result falls out of the
        // nested ifs to the throw with that id. For example, if btnSelect is absent, missingId
        // still holds R.id.btnSelect and the exception names it.
        FrameLayout adViewContainer = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.adlayout;
            RelativeLayout adLayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.adlayout);
            if (adLayout != null) {
                missingId = R.id.btnBackMyImages;
                ImageView btnBack = (ImageView) ViewBinder.findChildViewById(view, R.id.btnBackMyImages);
                if (btnBack != null) {
                    missingId = R.id.btnDeleteAll;
                    ImageView btnDeleteAll = (ImageView) ViewBinder.findChildViewById(view, R.id.btnDeleteAll);
                    if (btnDeleteAll != null) {
                        missingId = R.id.btnSelect;
                        ImageView btnSelect = (ImageView) ViewBinder.findChildViewById(view, R.id.btnSelect);
                        if (btnSelect != null) {
                            missingId = R.id.btnSelectAll;
                            ImageView btnSelectAll = (ImageView) ViewBinder.findChildViewById(view, R.id.btnSelectAll);
                            if (btnSelectAll != null) {
                                missingId = R.id.linearLayout3;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(view,
                                        R.id.linearLayout3);
                                if (linearLayout3 != null) {
                                    missingId = R.id.llSelect;
                                    LinearLayout llSelect = (LinearLayout) ViewBinder.findChildViewById(view,
                                            R.id.llSelect);
                                    if (llSelect != null) {
                                        missingId = R.id.rcMyCreation;
                                        RecyclerView rcMyCreation = (RecyclerView) ViewBinder.findChildViewById(view,
                                                R.id.rcMyCreation);
                                        if (rcMyCreation != null) {
                                            missingId = R.id.toolBarMyImages;
                                            Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(view,
                                                    R.id.toolBarMyImages);
                                            if (toolbar != null) {
                                                missingId = R.id.tv1;
                                                RelativeLayout tv1 = (RelativeLayout) ViewBinder.findChildViewById(view,
                                                        R.id.tv1);
                                                if (tv1 != null) {
                                                    // The arguments follow the LayoutBindings
                                                    // constructor order. The cast requires the layout's
                                                    // root element to be a ConstraintLayout, or a
                                                    // ClassCastException is thrown here.
                                                    binding = new LayoutBindings((ConstraintLayout) view,
                                                            adViewContainer, adLayout, btnBack, btnDeleteAll,
                                                            btnSelect, btnSelectAll, linearLayout3, llSelect,
                                                            rcMyCreation, toolbar, tv1);
                                                    setContentView(binding.getRoot());
                                                    // When NetworkCheck.isConnected returns true, the ad row is shown and a
                                                    // banner is built. Otherwise the row is GONE and no
                                                    // ad objects are created, so adContainer and adView
                                                    // stay null.
                                                    if (NetworkCheck.isConnected(this)) {
                                                        ((RelativeLayout) binding.eleventh).setVisibility(View.VISIBLE);
                                                        //Banner Ads
                                                        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                                                        // The banner view is built in code rather than in
                                                        // the layout and is placed inside the
                                                        // ad_view_container frame.
                                                        adView = new AdView(this);
                                                        adView.setAdUnitId(getString(R.string.banner));
                                                        adContainer.addView(adView);
                                                        //call the function which will load the banner ads
                                                        AdRequestBundle adRequestBuilder = new AdRequestBundle();
                                                        AdRequestBundleWrapper adRequest = new AdRequestBundleWrapper(
                                                                adRequestBuilder);
                                                        Display display = getWindowManager().getDefaultDisplay();
                                                        DisplayMetrics outMetrics = new DisplayMetrics();
                                                        display.getMetrics(outMetrics);
                                                        float density = outMetrics.density;

                                                        // Converts the screen width from pixels to dp for
                                                        // AdSize.fromWidth; for example, 1080 px at density
                                                        // 2.625 gives 411.43, which the int cast truncates
                                                        // to 411.
                                                        int adWidth = (int) (outMetrics.widthPixels / density);
                                                        //call the function which will return the adaptive banner size
                                                        AdSize adSize = AdSize.fromWidth(this, adWidth);
                                                        adView.setAdSize(adSize);
                                                        adView.loadAd(adRequest);
                                                    } else {
                                                        ((RelativeLayout) binding.eleventh).setVisibility(View.GONE);
                                                    }
                                                    // Reached only on the success path; if any view was
                                                    // missing, onCreate throws before the callback or
                                                    // any click listener is attached.
                                                    getBackDispatcher().addCallback(backCallback);

                                                    ((ImageView) binding.third).setOnClickListener(
                                                            new MyImageClickListener(this, 0));
                                                    ((ImageView) binding.fifth).setOnClickListener(
                                                            new MyImageClickListener(this, 1));

                                                    ((ImageView) binding.sixth).setOnClickListener(
                                                            new MyImageClickListener(this, 2));

                                                    ((ImageView) binding.fourth).setOnClickListener(
                                                            new MyImageClickListener(this, 3));
                                                    // Returning here skips the missing-view exception
                                                    // below, which is reached only when a lookup
                                                    // returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form for missingId, so the message
        // identifies exactly which view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Call after selectedCount or creations changes so the button's icon and tag stay in step with
     * the selection.
     */
    public final void updateSelectAllButton() {
        // With 3 of 3 selected, the tag becomes "1" with img_select; with 2 of 3 it becomes "0"
        // with img_unselect. An empty creations list with selectedCount 0 also counts as equal and
        // gets "1".
        if (selectedCount == creations.size()) {
            ((ImageView) binding.sixth).setTag("1");
            ((ImageView) binding.sixth).setImageResource(R.drawable.img_select);
        } else {
            ((ImageView) binding.sixth).setTag("0");
            ((ImageView) binding.sixth).setImageResource(R.drawable.img_unselect);
        }

    }

}
