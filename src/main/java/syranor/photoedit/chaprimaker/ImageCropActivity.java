/*
 * Shows a crop screen: it inflates activity_image_crop, checks nine required child views, and
 * wraps them in binding. It then sets up a banner only when a network check passes and loads the
 * static cropBitmap into the CropImageView. It also sets the crop ratio from Intent extras and
 * attaches click dispatchers with code 2. Other screens hand their bitmap in through cropBitmap
 * before this one starts.
 */
package syranor.photoedit.chaprimaker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.NetworkCheck;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.ut;

import app.core.EditorHost;

import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;
import ads.AdSize;
import ads.AdView;

import app.photoedit.ui.ClickDispatcher;

import util.ViewBinder;
import util.AppPrefs;

/**
 * Screen for cropping, flipping and rotating a photo, with an optional banner ad.
 */
public class ImageCropActivity extends EditorHost {
    /**
     * Static, so the bitmap outlives the activity; nothing here clears it, so it stays referenced
     * until reassigned.
     */
    public static Bitmap cropBitmap;
    /**
     * Set only on the connected path of onCreate; it stays null when no network was found.
     */
    public AdView adView;
    public ut binding;
    /**
     * Like adView, this is assigned only when the network check passes.
     */
    public FrameLayout adContainer;

    /**
     * Builds the screen from activity_image_crop and verifies the required views. It shows and
     * loads a banner only when NetworkCheck.isConnected(this) is true, and wires the four toolbar buttons. A missing
     * view ends in a NullPointerException naming it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        // The same 0x80000000 system-bar-background flag, needed for the transparent status bar
        // color to apply.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);

        View view = getLayoutInflater().inflate(R.layout.activity_image_crop, null, false);

        // id of the view being looked up, reported if it is missing
        int id = R.id.ad_view_container;
        // Each lookup stores its id first, so a failure at any level falls through to the throw
        // with that view's id.
        FrameLayout adViewContainer = (FrameLayout) ViewBinder.findChild(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.adlayout;
            RelativeLayout adlayout = (RelativeLayout) ViewBinder.findChild(view, R.id.adlayout);
            if (adlayout != null) {
                id = R.id.btnBackImageCrop;
                ImageView btnBackImageCrop = (ImageView) ViewBinder.findChild(view, R.id.btnBackImageCrop);
                if (btnBackImageCrop != null) {
                    id = R.id.btnFinishImgCrop;
                    ImageView btnFinishImgCrop = (ImageView) ViewBinder.findChild(view, R.id.btnFinishImgCrop);
                    if (btnFinishImgCrop != null) {
                        id = R.id.btnFlipImgCrop;
                        ImageView btnFlipImgCrop = (ImageView) ViewBinder.findChild(view, R.id.btnFlipImgCrop);
                        if (btnFlipImgCrop != null) {
                            id = R.id.btnRotateImgCrop;
                            ImageView btnRotateImgCrop = (ImageView) ViewBinder.findChild(view, R.id.btnRotateImgCrop);
                            if (btnRotateImgCrop != null) {
                                id = R.id.cropImgView;
                                CropImageView cropImgView = (CropImageView) ViewBinder.findChild(view, R.id.cropImgView);
                                if (cropImgView != null) {
                                    id = R.id.linearLayout2;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChild(view, R.id.linearLayout2);
                                    if (linearLayout2 != null) {
                                        id = R.id.toolBarImgCrop;
                                        Toolbar toolBarImgCrop = (Toolbar) ViewBinder.findChild(view, R.id.toolBarImgCrop);
                                        if (toolBarImgCrop != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            this.binding = new ut(rootView, adViewContainer, adlayout, btnBackImageCrop, btnFinishImgCrop, btnFlipImgCrop, btnRotateImgCrop, cropImgView, linearLayout2, toolBarImgCrop, 2);
                                            setContentView(rootView);

                                            // ---- Ad Setup ----
                                            if (NetworkCheck.isConnected(this)) {
                                                ((RelativeLayout) this.binding.c).setVisibility(0);
                                                // Returns the same container already checked as
                                                // adViewContainer. It can only succeed because
                                                // setContentView has already run.
                                                this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                                                this.adView = new AdView(this);
                                                // The banner's ad unit id comes from the string
                                                // resource named banner.
                                                this.adView.setAdUnitId(getString(R.string.banner));
                                                this.adContainer.addView(this.adView);

                                                AdRequestBundle bundle = new AdRequestBundle();
                                                // The empty request bundle is wrapped, and the
                                                // wrapper is what loadAd receives.
                                                AdRequestBundleWrapper wrapper = new AdRequestBundleWrapper(bundle);

                                                // ad size from the screen width in dp (widthPixels / density)
                                                Display display = getWindowManager().getDefaultDisplay();
                                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                                display.getMetrics(displayMetrics);
                                                float widthPixels = displayMetrics.widthPixels;
                                                float density = displayMetrics.density;

                                                // Traced: widthPixels 1080 and density 2.75 give
                                                // 392.7, which the int cast truncates to 392 dp.
                                                AdSize adSize = AdSize.fromWidth(this, (int) (widthPixels / density));
                                                this.adView.setAdSize(adSize);
                                                this.adView.loadAd(wrapper);
                                            } else {
                                                ((RelativeLayout) this.binding.c).setVisibility(8);
                                            }

                                            // The callback field was built at construction with
                                            // code 6, so it is non-null here.
                                            getBackDispatcher().addCallback(this.backPressedCallback);

                                            DisplayMetrics dm = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                                            AppPrefs.init(this);

                                            // With a null bitmap the view keeps whatever image it
                                            // had. Missing "wd" or "ht" extras each default to 1,
                                            // giving a square 1:1 crop window.
                                            if (cropBitmap != null) {
                                                ((CropImageView) this.binding.h).setImageBitmap(cropBitmap);
                                            }
                                            // The crop window keeps the editor frame's ratio,
                                            // sent as "wd" and "ht".
                                            ((CropImageView) this.binding.h).setAspectRatio(getIntent().getIntExtra("wd", 1), getIntent().getIntExtra("ht", 1));

                                            ((ImageView) this.binding.d).setOnClickListener(new ClickDispatcher(2, this));
                                            ((ImageView) this.binding.f).setOnClickListener(new ClickDispatcher(2, this));
                                            ((ImageView) this.binding.g).setOnClickListener(new ClickDispatcher(2, this));
                                            ((ImageView) this.binding.e).setOnClickListener(new ClickDispatcher(2, this));
                                            // Returning here skips the missing-view exception
                                            // below.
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
        String resourceName = view.getResources().getResourceName(id);
        // The message carries the full resource name of the first view not found, for example
        // ending in id/cropImgView.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Created with this activity, enabled set to true and code 6, as a field initializer that runs
     * before onCreate.
     */
    public final TypedBackCallback backPressedCallback = new TypedBackCallback(this, true, 6);
}
