/*
 * Sets up the activity_preview screen. onCreate styles the window, inflates the layout and checks
 * seven views in order, throwing with the name of the first one missing. Once all exist, they go
 * into a PreviewBinding whose root becomes the content view. With a connection, it requests a
 * full-screen InterstitialAd through an AdLoadCallback and a banner sized to the screen width;
 * without one, it hides the ad row. It then registers the back callback, decodes the file named by
 * the "imagepath" extra into the preview image view and attaches three PreviewClickListener
 * instances keyed 0, 2 and 1.
 */
package syranor.photoedit.chaprimaker;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.NetworkCheck;

import app.core.EditorHost;

import ads.AdView;
import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;
import ads.AdSize;

import app.photoedit.ui.AdLoadCallback;
import app.photoedit.ui.PreviewClickListener;

import databinding.PreviewBinding;

import v4.InterstitialAd;

import util.ViewBinder;

public class PreviewActivity extends EditorHost {

    public PreviewBinding binding;
    public static final int defaultIndex = 0;
    public String imagePath;
    public InterstitialAd fullAd;
    public final String fullAdsKey = "Full_ads";
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Created with the field so it exists before onCreate registers it; this screen passes 9 as
     * the trailing int.
     */
    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        // The flag must be set for setStatusBarColor to apply; the transparent bar then shows the
        // header_bg window background behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);

        // Inflated without a parent; setContentView attaches the root later, only after every
        // required child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // id of the view being looked up, reported if it is missing from the layout
        int missingId = R.id.ad_view_container;
        // missingId is updated before each lookup, so a null result leaves the failing id in place
        // for the exception at the end. If btnShare is absent, the message names btnShare.
        FrameLayout adViewContainer = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.adlayout;
            RelativeLayout adLayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.adlayout);
            if (adLayout != null) {
                missingId = R.id.btnBackPreview;
                ImageView btnBack = (ImageView) ViewBinder.findChildViewById(view, R.id.btnBackPreview);
                if (btnBack != null) {
                    missingId = R.id.btnDelete;
                    ImageView btnDelete = (ImageView) ViewBinder.findChildViewById(view, R.id.btnDelete);
                    if (btnDelete != null) {
                        missingId = R.id.btnShare;
                        ImageView btnShare = (ImageView) ViewBinder.findChildViewById(view, R.id.btnShare);
                        if (btnShare != null) {
                            missingId = R.id.imagePreview;
                            ImageView imagePreview = (ImageView) ViewBinder.findChildViewById(view,
                                    R.id.imagePreview);
                            if (imagePreview != null) {
                                missingId = R.id.toolBarPreview;
                                Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(view, R.id.toolBarPreview);
                                if (toolbar != null) {
                                    // Argument order must match the PreviewBinding constructor,
                                    // and the inflated root must be a ConstraintLayout for the
                                    // cast to succeed.
                                    PreviewBinding previewBinding = new PreviewBinding((ConstraintLayout) view,
                                            adViewContainer, adLayout, btnBack, btnDelete, btnShare, imagePreview,
                                            toolbar, 0);
                                    binding = previewBinding;
                                    ConstraintLayout root;
                                    // Both branches take previewBinding.root, so the content view
                                    // is the inflated layout in either case.
                                    switch (0) {
                                        case 0:
                                            root = (ConstraintLayout) previewBinding.root;
                                            break;
                                        default:
                                            root = (ConstraintLayout) previewBinding.root;
                                            break;
                                    }
                                    setContentView(root);

                                    // Only when NetworkCheck.isConnected returns true are both the full-screen ad and
                                    // the banner requested. Otherwise the ad row is GONE and
                                    // adContainer and adView stay null.
                                    if (NetworkCheck.isConnected(this)) {
                                        ((RelativeLayout) binding.adLayout).setVisibility(View.VISIBLE);
                                        //load full screen ads
                                        AdRequestBundle adRequest = new AdRequestBundle();
                                        AdRequestBundleWrapper adRequestBundle = new AdRequestBundleWrapper(adRequest);
                                        // The full-screen ad uses its own request object and the
                                        // R.string.full unit id, separate from the banner's
                                        // request and R.string.banner id.
                                        String adId = getString(R.string.full);

                                        InterstitialAd.load(this, adId, adRequestBundle,
                                                new AdLoadCallback(this, 0));

                                        //Banner Ads
                                        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                                        adView = new AdView(this);
                                        adView.setAdUnitId(getString(R.string.banner));
                                        adContainer.addView(adView);
                                        //call the function which will load the banner ads
                                        AdRequestBundle adRequestBuilder = new AdRequestBundle();
                                        AdRequestBundleWrapper adRequest1 = new AdRequestBundleWrapper(adRequestBuilder);
                                        Display display = getWindowManager().getDefaultDisplay();
                                        DisplayMetrics outMetrics = new DisplayMetrics();
                                        display.getMetrics(outMetrics);
                                        float density = outMetrics.density;

                                        // Pixels divided by density give the width in dp; for
                                        // example, 720 px at density 2.0 gives 360 for
                                        // AdSize.fromWidth.
                                        int adWidth = (int) (outMetrics.widthPixels / density);
                                        //call the function which will return the adaptive banner size
                                        AdSize adSize = AdSize.fromWidth(this, adWidth);
                                        adView.setAdSize(adSize);
                                        adView.loadAd(adRequest1);
                                    } else {
                                        ((RelativeLayout) binding.adLayout).setVisibility(View.GONE);
                                    }
                                    // Reached only once every required view exists and the ad
                                    // setup is done; a missing view throws before any listener is
                                    // attached.
                                    getBackDispatcher().addCallback(backCallback);

                                    // Null when the launching intent carries no "imagepath" extra.
                                    // If the path cannot be decoded, BitmapFactory.decodeFile
                                    // returns null and the preview shows no bitmap.
                                    imagePath = getIntent().getStringExtra("imagepath");
                                    getIntent().getExtras().getInt("position");

                                    ((ImageView) binding.imagePreview).setImageBitmap(
                                            BitmapFactory.decodeFile(imagePath));

                                    ((ImageView) binding.btnBack).setOnClickListener(
                                            new PreviewClickListener(this, 0));


                                    ((ImageView) binding.btnDelete).setOnClickListener(
                                            new PreviewClickListener(this, 2));

                                    ((ImageView) binding.btnShare).setOnClickListener(
                                            new PreviewClickListener(this, 1));
                                    // Returning here bypasses the missing-view exception, which
                                    // only the failed-lookup path reaches.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:id/name" form of the id whose lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
