/*
 * Lets the user pick a photo and prepares it for cropping. onCreate binds the layout views,
 * requests a native ad when connected, records the screen size and the isSuit and suitPos extras,
 * sizes the camera and gallery buttons from the display height, and wires four CropClickListener
 * handlers. When a request with code 101 returns RESULT_OK, onActivityResult decodes the JPEG
 * named after photoName from the .temp folder under the first external media directory. It rotates
 * the image according to EXIF, scales it to the screen, and either shows it in the CropImageView
 * or hands it to CropPhotoActivity through static fields. A failed decode switches the screen back
 * to photo selection.
 */
package syranor.photoedit.chaprimaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import com.bumptech.glide.NetworkCheck;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.mj;

import androidx.core.content.ContextCompat;

import app.core.EditorHost;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.IOException;

import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;
import ads.AdLoader;
import ads.AdLoaderBuilder;

import app.photoedit.ui.ErrorLogger;
import app.photoedit.ui.CropClickListener;
import ui.NativeAdCallback;

import adclient.AdLoaderClient;
import adclient.VideoOptionsParcel;

import editphoto.ui.LayoutBindings;

import logging.AdLogger;

import nativead.LoadedNativeAd;

import saver.ImageSaver;

import app.imaging.BitmapSize;

import util.ViewBinder;
import util.AppPrefs;

import options.VideoOptions;

/**
 * The screen switches between two states. In selection mode the camera/gallery panel is visible,
 * the crop button is hidden and the title reads "Select Photo". In crop mode the crop panel and
 * crop button are visible and the title reads "Crop".
 */
@SuppressLint("SetTextI18n")
public class SelectPhotoCropActivity extends EditorHost {
    /**
     * After a successful result both fields point at the same scaled, mutable ARGB_8888 bitmap.
     * The bitmap field is reassigned at each decode, rotate and scale step.
     */
    public Bitmap bitmap,scaledBitmap;
    public ImageSaver imageSaver;
    public static final int initialValue = 0;
    /**
     * screenHeight adds the status bar height to the display's reported height, so images are
     * scaled against the full screen height.
     */
    public int screenWidth, screenHeight;
    /**
     * Read from the launching intent. When true, the crop UI here is skipped and the result goes
     * straight to CropPhotoActivity together with suitPos.
     */
    public boolean isSuit;
    public int suitPos;
    public LoadedNativeAd nativeAd;
    public LayoutBindings binding;
    /**
     * Base name, without the .jpg extension, of the temp file that onActivityResult reads and then
     * deletes. It must be set before the result for code 101 arrives.
     */
    public String photoName;
    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    public final int requestCode = 101;
    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 11);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and non-OK results are ignored, and in that case the temp file is
        // left in place.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            // The crop panel is shown before decoding starts. If decoding fails, the else branch
            // below reverts the screen to selection mode.
            if (!isSuit) {
                ConstraintLayout constraintCameraGallery = binding.constraintCameraGallery;
                constraintCameraGallery.setVisibility(View.GONE);
                binding.btnCropImage.setVisibility(View.VISIBLE);
                ConstraintLayout constraintCrop = binding.constraintCrop;
                constraintCrop.setVisibility(View.VISIBLE);
                MediumTextView txtTitle = binding.txtTitle;
                txtTitle.setText("Crop");
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of each dimension, so a 4000x3000 photo becomes 500x375. This
            // bounds memory use before the later scale to screen size.
            options.inSampleSize = 8;
            File temp = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name) + "/.temp");

            File filenew = new File(temp.getAbsolutePath(), photoName + ".jpg");

            bitmap = BitmapFactory.decodeFile(filenew.getAbsolutePath(), options);

            if (bitmap != null) {
                try {
                    ExifInterface exif = new ExifInterface(filenew.getAbsolutePath());
                    // EXIF orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. Value 1
                    // maps to 1, and a missing or unlisted tag stays 0. Neither passes the rt > 1
                    // test, so such images are not rotated.
                    int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                    int rt = 0;
                    switch (ori) {
                        case 1:
                            rt = 1;
                            break;
                        case 3:
                            rt = 180;
                            break;
                        case 6:
                            rt = 90;
                            break;
                        case 8:
                            rt = 270;
                            break;
                    }
                    Matrix mat = new Matrix();

                    // BitmapSize records the decoded dimensions before rotation. After a 90 or 270
                    // degree rotation the resulting bitmap has these two values swapped.
                    BitmapSize.width = bitmap.getWidth();
                    BitmapSize.height = bitmap.getHeight();

                    if (rt > 1) {
                        mat.preRotate(rt);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, BitmapSize.width, BitmapSize.height, mat, false);
                    }
                    // The copy yields a mutable ARGB_8888 bitmap whatever config the decode
                    // produced.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                } catch (IOException e) {
                    // An unreadable EXIF block discards the decoded image, so the screen falls
                    // back to selection mode below.
                    bitmap = null;
                }
            }

            if (bitmap != null) {
                // Scaled against the screenWidth and screenHeight measured in onCreate.
                bitmap = AppPrefs.scaleBitmap(bitmap, screenWidth, screenHeight);
                scaledBitmap = bitmap;

                if (!isSuit) {
                    binding.imageViewCrop.setImageBitmap(scaledBitmap);

                } else {
                    // The bitmap is passed through static fields rather than the intent, and both
                    // fields reference the same object.
                    CropPhotoActivity.sourceBitmap = scaledBitmap;
                    CropPhotoActivity.cutoutBitmap = scaledBitmap;

                    Intent intent = new Intent(SelectPhotoCropActivity.this, CropPhotoActivity.class);
                    intent.putExtra("suitPos", suitPos);
                    intent.putExtra("isSuit", isSuit);
                    startActivity(intent);
                }

            } else {
                ConstraintLayout constraintCameraGallery =  binding.constraintCameraGallery;
                constraintCameraGallery.setVisibility(View.VISIBLE);
                binding.btnCropImage.setVisibility(View.GONE);
                ConstraintLayout constraintCrop =  binding.constraintCrop;
                constraintCrop.setVisibility(View.GONE);
                MediumTextView txtTitle =  binding.txtTitle;
                txtTitle.setText("Select Photo");
            }
            // Runs on every handled result, whether decoding succeeded or failed, so the next pick
            // does not find a stale file.
            filenew.delete();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable bg = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(bg);

        View view = getLayoutInflater().inflate(R.layout.activity_select_photo_crop, null, false);
        int missingId;
        LayoutBindings views = null;
        // Look up every required child view; stop at the first one that is missing
        bindViews:
        {
            missingId = R.id.btnBackCrop;
            ImageView btnBackCrop = (ImageView) ViewBinder.findChildViewById(view, R.id.btnBackCrop);
            if (btnBackCrop == null) break bindViews;
            missingId = R.id.btnCamera;
            ImageView btnCamera = (ImageView) ViewBinder.findChildViewById(view, R.id.btnCamera);
            if (btnCamera == null) break bindViews;
            missingId = R.id.btnCropImage;
            ImageView btnCropImage = (ImageView) ViewBinder.findChildViewById(view, R.id.btnCropImage);
            if (btnCropImage == null) break bindViews;
            missingId = R.id.btnGallery;
            ImageView btnGallery = (ImageView) ViewBinder.findChildViewById(view, R.id.btnGallery);
            if (btnGallery == null) break bindViews;
            missingId = R.id.constraintCameraGallery;
            ConstraintLayout constraintCameraGallery = (ConstraintLayout) ViewBinder.findChildViewById(view,
                    R.id.constraintCameraGallery);
            if (constraintCameraGallery == null) break bindViews;
            missingId = R.id.constraintCrop;
            ConstraintLayout constraintCrop = (ConstraintLayout) ViewBinder.findChildViewById(view,
                    R.id.constraintCrop);
            if (constraintCrop == null) break bindViews;
            missingId = R.id.imageViewCrop;
            CropImageView imageViewCrop = (CropImageView) ViewBinder.findChildViewById(view, R.id.imageViewCrop);
            if (imageViewCrop == null) break bindViews;
            missingId = R.id.native_ad_view_container;
            FrameLayout nativeAdViewContainer = (FrameLayout) ViewBinder.findChildViewById(view,
                    R.id.native_ad_view_container);
            if (nativeAdViewContainer == null) break bindViews;
            missingId = R.id.native_adlayout;
            RelativeLayout nativeAdLayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.native_adlayout);
            if (nativeAdLayout == null) break bindViews;
            missingId = R.id.toolBarCrop;
            Toolbar toolBarCrop = (Toolbar) ViewBinder.findChildViewById(view, R.id.toolBarCrop);
            if (toolBarCrop == null) break bindViews;
            missingId = R.id.txtTitle;
            MediumTextView txtTitle = (MediumTextView) ViewBinder.findChildViewById(view, R.id.txtTitle);
            if (txtTitle == null) break bindViews;
            views = new LayoutBindings((ConstraintLayout) view, btnBackCrop, btnCamera, btnCropImage, btnGallery,
                    constraintCameraGallery, constraintCrop, imageViewCrop, nativeAdViewContainer, nativeAdLayout,
                    toolBarCrop, txtTitle);
        }
        // Reports the first missing view by its resource name. Reaching setContentView therefore
        // guarantees that every binding field is non-null.
        if (views == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = views;

        setContentView(binding.getRoot());

        // The native ad is requested only when NetworkCheck.isConnected returns true. Otherwise the ad layout is
        // hidden.
        if (NetworkCheck.isConnected(this)) {
            RelativeLayout nativeAdLayout = binding.nativeAdLayout;
            nativeAdLayout.setVisibility(View.VISIBLE);
            AdLoaderBuilder adLoader = new AdLoaderBuilder(SelectPhotoCropActivity.this, getString(R.string.native_id));
            AdLoaderClient loaderClient = adLoader.client;
            NativeAdCallback nativeAdCallback = new NativeAdCallback(this);
            try {
                loaderClient.addNativeAdListener(new el(1, nativeAdCallback));
            } catch (RemoteException e) {
                AdLogger.logError("Failed to add google native ad listener", e);
            }
            VideoOptions videoSettingsBuilder = new VideoOptions();
            // The builder is marked muted before it is copied into the VideoOptions that gets
            // passed on.
            videoSettingsBuilder.startMuted = true;
            VideoOptions videoSettings = new VideoOptions(videoSettingsBuilder);
            try {
                loaderClient.setNativeAdOptions(new mj(4, false, -1, false, 1, new VideoOptionsParcel(videoSettings),
                        false, 0, 0, false, 0));
            } catch (RemoteException e) {
                AdLogger.logError("Failed to specify native ad options", e);
            }
            adLoader.setAdListener(new ErrorLogger(1));
            AdLoader loader = adLoader.build();
            AdRequestBundle requestBundle = new AdRequestBundle();
            loader.loadAd(new AdRequestBundleWrapper(requestBundle));
        } else {
            RelativeLayout nativeAdLayout = binding.nativeAdLayout;
            nativeAdLayout.setVisibility(View.GONE);
        }
        // Registers the back handler created at field initialization with the back dispatcher.
        getBackDispatcher().addCallback(backCallback);
        ActivityResultContracts.StartActivityForResult cropViewHelper = new ActivityResultContracts.StartActivityForResult();
        imageSaver = new ImageSaver(this, cropViewHelper);

        DisplayMetrics displayMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);

        screenWidth = displayMetrics1.widthPixels;
        screenHeight = displayMetrics1.heightPixels + AppPrefs.getStatusBarHeight(this);

        // Defaults are suitPos 0 and isSuit false when the extras are absent.
        suitPos = getIntent().getIntExtra("suitPos", 0);
        isSuit = getIntent().getBooleanExtra("isSuit", false);

        // The initial state is selection mode, the same state onActivityResult falls back to on
        // failure.
        ConstraintLayout constraintCameraGallery = binding.constraintCameraGallery;
        constraintCameraGallery.setVisibility(View.VISIBLE);
        binding.btnCropImage.setVisibility(View.GONE);
        ConstraintLayout constraintCrop =  binding.constraintCrop;
        constraintCrop.setVisibility(View.GONE);
        MediumTextView txtTitle = binding.txtTitle;
        txtTitle.setText("Select Photo");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // height and heightWithoutSubTab come from identical getMetrics calls on the default
        // display, so they hold the same value. padding is the extra height reported by
        // getRealMetrics, which includes system decorations.
        int height = displayMetrics.heightPixels;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);

        int heightWithoutSubTab = displayMetrics2.heightPixels;
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int padding = 0;

        if (realHeight > heightWithoutSubTab) {
            padding = realHeight - heightWithoutSubTab;
        }
        // totalHeight equals the real height when that is larger, and the reported height
        // otherwise. For example, a real height of 2340 against a reported 2214 gives 2340.
        int totalHeight = height + padding;

        // Above 2200 px the buttons get 140 dp, and strictly between 1920 and 2200 they get 120
        // dp. All other heights get 130 dp, including exactly 2200 or exactly 1920.
        if (totalHeight > 2200) {
            ImageView btnCamera = binding.btnCamera;
            btnCamera.getLayoutParams().height = (int) dpToPx(140);
            ImageView btnGallery = binding.btnGallery;
            btnGallery.getLayoutParams().height = (int) dpToPx(140);
        } else if (totalHeight < 2200 && totalHeight > 1920) {
            ImageView btnCamera =  binding.btnCamera;
            btnCamera.getLayoutParams().height = (int) dpToPx(120);
            ImageView btnGallery = binding.btnGallery;
            btnGallery.getLayoutParams().height = (int) dpToPx(120);

        } else if (totalHeight < 1920 && totalHeight > 1280) {
            ImageView btnCamera = binding.btnCamera;
            btnCamera.getLayoutParams().height = (int) dpToPx(130);
            ImageView btnGallery = binding.btnGallery;
            btnGallery.getLayoutParams().height = (int) dpToPx(130);
        } else {
            ImageView btnCamera =  binding.btnCamera;
            btnCamera.getLayoutParams().height = (int) dpToPx(130);
            ImageView btnGallery =  binding.btnGallery;
            btnGallery.getLayoutParams().height = (int) dpToPx(130);
        }


        // All four buttons share one listener class, distinguished only by the integer passed to
        // its constructor.
        binding.btnBackCrop.setOnClickListener(new CropClickListener(this, 0));

        binding.btnCropImage.setOnClickListener(new CropClickListener(this, 1));

        binding.btnCamera.setOnClickListener(new CropClickListener(this, 2));

        binding.btnGallery.setOnClickListener(new CropClickListener(this, 3));


    }

    @Override
    public final void onDestroy() {
        // The loaded native ad, if one was stored, is destroyed before the activity's own
        // teardown.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public final float dpToPx(float dp) {
        // Scales by densityDpi over the 160 dpi baseline. At 480 dpi, 140 dp gives 420 px.
        float density = getResources().getDisplayMetrics().densityDpi;
        float px = dp * (density / 160.0F);
        return px;
    }

    /**
     * Returns the MediaStore orientation column for imageUri. It returns -1 when the query yields
     * no cursor, does not return exactly one row, or throws. The cursor is closed by
     * try-with-resources.
     */
    public final int getImageOrientation(Context context, Uri imageUri) {
        String[] projection = new String[]{MediaStore.Images.ImageColumns.ORIENTATION};
        try (Cursor cursor = context.getContentResolver().query(imageUri, projection, (String)null, (String[])null, (String)null)) {
            if (cursor != null && cursor.getCount() != 1) {
                return -1;
            }
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception ignored) {
        }
        return -1;
    }
}
