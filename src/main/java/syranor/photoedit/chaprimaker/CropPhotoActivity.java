/*
 * Runs the photo crop screen: onCreate looks up every required view, throws if one is missing, and
 * shows the static sourceBitmap, which must be set before the activity starts. Timing and input
 * work goes to helper objects that each receive this activity: a global-layout listener, a task
 * posted 100 ms later, click dispatchers and a bottom-bar tab listener. setupZoomView fits the
 * view size to the image's aspect ratio and lays a zoom overlay on top, while cropToContent and
 * isBlank scan pixels and treat the value 0 as empty. requestRemoveBackground sends an image file,
 * which saveToCacheFile can produce, to a remote endpoint and decodes the reply; runInBackground
 * moves a task off the main thread.
 */
package syranor.photoedit.chaprimaker;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import androidx.activity.result.contract.ActivityResultContracts;

import app.core.EditorHost;

import listeners.ViewTreeCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.photoedit.ui.ClickDispatcher;
import app.photoedit.ui.CropControlListener;
import app.photoedit.ui.CropRestartHandler;
import app.photoedit.ui.CropResultTask;
import app.photoedit.ui.LoggingBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import crop.CropState;
import crop.DrawStyles;

import editphoto.ui.LayoutBindings;

import util.ViewBinder;

import helper.CropHelper;

public class CropPhotoActivity extends EditorHost {
    public LayoutBindings binding;
    public CropHelper cropHelper;
    public RelativeLayout cropContainer;
    public DrawStyles zoomView;
    public Bitmap currentBitmap;
    public Bitmap originalBitmap;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public Bitmap foregroundBitmap;
    public Bitmap croppedBitmap;
    /**
     * Both static bitmaps are shared by every instance; sourceBitmap must be non-null before
     * onCreate runs, because its size is read there without a check, and a non-null cutoutBitmap
     * is handed on to ErasePhotoActivity.suitBitmap.
     */
    public static Bitmap sourceBitmap = null;
    public static Bitmap cutoutBitmap = null;
    public int suitPosition;
    public boolean suitEnabled;
    public final Matrix matrix = new Matrix();
    public int viewHeight = 0;
    public int viewWidth = 0;
    public int screenHeight;
    public int screenWidth;
    public int imageHeight;
    public int imageWidth;
    /**
     * These offsets are static, so their values outlive any single instance of this screen.
     */
    public static int cropX = 0;
    public static int cropY = 0;
    public int rotation = 0;
    public long lastClickTime = 0L;
    public boolean isProcessing = false;
    public boolean isFlipped = false;
    public boolean isSegmenting = false;
    public boolean isErasing = false;
    public boolean isCropping = false;
    public HashMap extraMap;
    public ProgressDialog progressDialog;
    // 0 shows the photo, 1 the auto cut-out, 2 the lasso over the chosen source.
    public int layoutCount = 0;
    // The "auto crop first?" answer: the lasso runs on the cut-out.
    public boolean isLoading = false;
    /**
     * Built during construction with this activity as owner, and registered with the back
     * dispatcher in onCreate after the content view is set.
     */
    public final TypedBackCallback backPressedCallback = new TypedBackCallback(this, true, 2);

    // Crops the bitmap to the bounds of its non-transparent pixels
    public static Bitmap cropToContent(final Bitmap bitmap) {
        // Four separate scans find the first column from the left, the last column from the right,
        // the first row from the top and the last row from the bottom that hold any pixel whose
        // ARGB value is not 0; a fully transparent pixel with a non-zero colour still counts as
        // content.
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        boolean found = false;
        int left = 0;
        // The outer loop stops once found is set, while the inner break only leaves the current
        // column.
        for (int x = 0; x < width && !found; ++x) {
            for (int y = 0; y < height; ++y) {
                if (bitmap.getPixel(x, y) != 0) {
                    left = x;
                    found = true;
                    break;
                }
            }
        }
        found = false;
        int right = 0;
        for (int x = width - 1; x >= 0 && !found; --x) {
            for (int y = 0; y < height; ++y) {
                if (bitmap.getPixel(x, y) != 0) {
                    right = x;
                    found = true;
                    break;
                }
            }
        }
        found = false;
        int top = 0;
        for (int y = 0; y < height && !found; ++y) {
            for (int x = 0; x < width; ++x) {
                if (bitmap.getPixel(x, y) != 0) {
                    top = y;
                    found = true;
                    break;
                }
            }
        }
        found = false;
        int bottom = 0;
        for (int y = height - 1; y >= 0 && !found; --y) {
            for (int x = 0; x < width; ++x) {
                if (bitmap.getPixel(x, y) != 0) {
                    bottom = y;
                    found = true;
                    break;
                }
            }
        }
        // Bounds are inclusive, hence the +1: content from x 10 to 19 on the single row y 5 gives
        // a 10×1 bitmap. If no pixel is non-zero, every bound stays 0 and the result is the 1×1
        // top-left pixel.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Window styling runs right after super.onCreate and before setContentView: the status bar
        // colour is set to transparent, and the window background becomes the header drawable.
        final Window window = this.getWindow();
        final Drawable background = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.header_bg);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_crop_photo, null, false);
        // id always holds the ID about to be looked up, so when a lookup returns null the nested
        // chain falls through to the throw with that view's ID; the layout is bound only when all
        // eleven lookups succeed.
        int id = R.id.advertisementTextView2;
        final MediumTextView mediumTextView = (MediumTextView) ViewBinder.findView(inflate, R.id.advertisementTextView2);
        if (mediumTextView != null) {
            id = R.id.btnBackCropPhoto;
            final ImageView imageView = (ImageView) ViewBinder.findView(inflate, R.id.btnBackCropPhoto);
            if (imageView != null) {
                id = R.id.btnFinishCropPhoto;
                final ImageView imageView2 = (ImageView) ViewBinder.findView(inflate, R.id.btnFinishCropPhoto);
                if (imageView2 != null) {
                    id = R.id.btnFlip;
                    final ImageView imageView3 = (ImageView) ViewBinder.findView(inflate, R.id.btnFlip);
                    if (imageView3 != null) {
                        id = R.id.btnRotate;
                        final ImageView imageView4 = (ImageView) ViewBinder.findView(inflate, R.id.btnRotate);
                        if (imageView4 != null) {
                            id = R.id.imgImage2;
                            final ImageView imageView5 = (ImageView) ViewBinder.findView(inflate, R.id.imgImage2);
                            if (imageView5 != null) {
                                id = R.id.imgPhotoCrop;
                                final ImageView imageView6 = (ImageView) ViewBinder.findView(inflate, R.id.imgPhotoCrop);
                                if (imageView6 != null) {
                                    id = R.id.linearLayoutCrop;
                                    final LinearLayout linearLayout = (LinearLayout) ViewBinder.findView(inflate, R.id.linearLayoutCrop);
                                    if (linearLayout != null) {
                                        id = R.id.menuCrop;
                                        final AnimatedBottomBar binding = (AnimatedBottomBar) ViewBinder.findView(inflate, R.id.menuCrop);
                                        if (binding != null) {
                                            id = R.id.rlInfoText;
                                            final RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findView(inflate, R.id.rlInfoText);
                                            if (relativeLayout != null) {
                                                id = R.id.rlTop;
                                                final RelativeLayout relativeLayout2 = (RelativeLayout) ViewBinder.findView(inflate, R.id.rlTop);
                                                if (relativeLayout2 != null) {
                                                    // The inflated root is cast to ConstraintLayout, so
                                                    // the layout's root view must be of that type or a
                                                    // ClassCastException follows.
                                                    this.binding = new LayoutBindings((ConstraintLayout)inflate, mediumTextView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, binding, relativeLayout, relativeLayout2);
                                                    this.setContentView(this.binding.getRoot());
                                                    this.getBackDispatcher().addCallback(this.backPressedCallback);
                                                    this.cropHelper = new CropHelper(this, new ActivityResultContracts.StartActivityForResult());
                                                    // Both extras fall back to defaults when absent:
                                                    // position 0 and suit mode off.
                                                    this.suitPosition = this.getIntent().getIntExtra("suitPos", 0);
                                                    this.suitEnabled = this.getIntent().getBooleanExtra("isSuit", false);
                                                    if (CropPhotoActivity.cutoutBitmap != null) {
                                                        ErasePhotoActivity.suitBitmap = CropPhotoActivity.cutoutBitmap;
                                                    }
                                                    // Image size comes from the source bitmap, not from
                                                    // the view; setupZoomView later renders the layout
                                                    // into a bitmap of exactly this size.
                                                    this.imageHeight = CropPhotoActivity.sourceBitmap.getHeight();
                                                    this.imageWidth = CropPhotoActivity.sourceBitmap.getWidth();
                                                    ((ImageView)this.binding.photoImage).setImageBitmap(CropPhotoActivity.sourceBitmap);
                                                    ((RelativeLayout)this.binding.imageLayout).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeCallback(4, this));
                                                    // Post-scaling the fresh identity matrix leaves it a
                                                    // plain 0.8 scale on both axes.
                                                    this.matrix.postScale(0.8f, 0.8f);
                                                    final DisplayMetrics outMetrics = new DisplayMetrics();
                                                    this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                                                    this.screenHeight = outMetrics.heightPixels;
                                                    this.screenWidth = outMetrics.widthPixels;
                                                    // CropState bounds are static and would otherwise
                                                    // keep the rectangle from an earlier session in the
                                                    // same process, so they are zeroed here.
                                                    CropState.left = 0;
                                                    CropState.top = 0;
                                                    CropState.right = 0;
                                                    CropState.bottom = 0;
                                                    // Bitmap.copy with isMutable false yields a separate
                                                    // immutable bitmap, so later edits to a mutable
                                                    // source do not reach this copy.
                                                    this.originalBitmap = CropPhotoActivity.sourceBitmap.copy(CropPhotoActivity.sourceBitmap.getConfig(), false);
                                                    new CropRestartHandler(this, this);
                                                    // Handler() binds to the looper of the calling main
                                                    // thread, so the mode-0 task runs on the UI thread
                                                    // about 100 ms after onCreate returns.
                                                    new Handler().postDelayed(new CropResultTask(this, 0), 100L);
                                                    ((ImageView)this.binding.backButton).setOnClickListener(new ClickDispatcher(0, this));
                                                    ((ImageView)this.binding.flipButton).setOnClickListener(new ClickDispatcher(0, this));
                                                    ((ImageView)this.binding.rotateButton).setOnClickListener(new ClickDispatcher(0, this));
                                                    ((ImageView)this.binding.finishButton).setOnClickListener(new ClickDispatcher(0, this));
                                                    ((RelativeLayout)this.binding.infoLayout).setOnClickListener(new ClickDispatcher(0, this));
                                                    ((AnimatedBottomBar)this.binding.bottomMenu).setTypeface(Typeface.createFromAsset(this.getAssets(), "Lexend-Medium.ttf"));
                                                    ((AnimatedBottomBar)this.binding.bottomMenu).setOnTabSelectListener(new CropControlListener(this));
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
        // Reached only when a lookup returned null; getResourceName turns the ID into its
        // "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void runInBackground() {
        // Each call creates a new single-thread executor, which runs the mode-1 task off the main
        // thread.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new CropResultTask(this, 1));
        // shutdown() rejects further tasks but lets the submitted one finish, after which the
        // thread exits instead of keeping the executor alive.
        executor.shutdown();
    }

    /**
     * The on-device cut-out failed or is too small: the remote background removal is tried.
     */
    public final void onLoadFailed() {
        runInBackground();
    }

    public final void setupZoomView() {
        // These read the ImageView's laid-out size; if this runs before layout, both are 0 and the
        // fitted sizes below become 0 too.
        this.viewHeight = ((ImageView)this.binding.photoImage).getHeight();
        this.viewWidth = ((ImageView)this.binding.photoImage).getWidth();
        final View imageLayout = (RelativeLayout)this.binding.imageLayout;
        // The image layout is drawn into an ARGB_8888 bitmap the size of the source image; only
        // that bitmap's intrinsic width and height are read below.
        final Bitmap bitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
        imageLayout.draw(new Canvas(bitmap));
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Portrait images keep the view height and narrow the width. Example: a 600×900 image in a
        // 1000×800 view gives viewWidth 800*600/900 = 533 after integer division.
        if (bitmapDrawable.getIntrinsicHeight() > bitmapDrawable.getIntrinsicWidth()) {
            this.viewWidth = this.viewHeight * bitmapDrawable.getIntrinsicWidth() / bitmapDrawable.getIntrinsicHeight();
            final int scaledWidth = this.viewHeight * bitmapDrawable.getIntrinsicWidth() / bitmapDrawable.getIntrinsicHeight();
        }
        else {
            // Otherwise the width is kept. Example: a 900×600 image in a view 1000 wide gives
            // viewHeight 1000*600/900 = 666; a square image takes this branch and gets viewHeight
            // equal to viewWidth.
            this.viewHeight = this.viewWidth * bitmapDrawable.getIntrinsicHeight() / bitmapDrawable.getIntrinsicWidth();
            final int scaledHeight = this.viewWidth * bitmapDrawable.getIntrinsicHeight() / bitmapDrawable.getIntrinsicWidth();
        }
        ((ImageView)this.binding.photoImage).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.cropContainer = (RelativeLayout)this.binding.imageLayout;
        (this.zoomView = new DrawStyles(this.getApplicationContext())).setZoom((ImageView)this.binding.zoomImage);
        this.zoomView.setMain((RelativeLayout)this.binding.imageLayout);
        // Removing before adding keeps the zoom view attached at most once and puts it last among
        // the container's children, so it draws above the photo.
        this.cropContainer.removeView(this.zoomView);
        this.cropContainer.addView(this.zoomView);
    }

    /**
     * Scans column by column and returns at the first non-zero pixel, so content in the top-left
     * pixel costs one read while a fully empty bitmap reads every pixel; 0 is the ARGB value of
     * fully transparent black.
     */
    public final boolean isBlank(final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                if (bitmap.getPixel(i, j) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean isNetworkAvailable() {
        // Only networks whose type name is WIFI or MOBILE, in any case, count; others such as
        // ethernet are ignored, and an empty array gives false.
        final NetworkInfo[] allNetworkInfo = ((ConnectivityManager)this.getSystemService("connectivity")).getAllNetworkInfo();
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        for (int i = 0; i < allNetworkInfo.length; ++i) {
            if (allNetworkInfo[i].getTypeName().equalsIgnoreCase("WIFI") && allNetworkInfo[i].isConnected()) {
                wifiConnected = true;
            }
            if (allNetworkInfo[i].getTypeName().equalsIgnoreCase("MOBILE") && allNetworkInfo[i].isConnected()) {
                mobileConnected = true;
            }
        }
        return wifiConnected || mobileConnected;
    }

    public final Bitmap requestRemoveBackground(final File file) {
        Bitmap decodeStream = null;
        try {
            final OkHttpClient client = new OkHttpClient();
            final Request.Builder requestBuilder = new Request.Builder();
            // The system property removebg.url, when set, overrides the URL taken from the string
            // resource.
            requestBuilder.url(System.getProperty("removebg.url", this.getString(R.string.remove_bg_url)));
            final MultipartBody.Builder partsBuilder = new MultipartBody.Builder();
            partsBuilder.setType(MultipartBody.FORM);
            final String name = file.getName();
            final MediaType mediaType = MediaType.parse("image/*; charset=utf-8");
            partsBuilder.addPart(MultipartBody.Part.createFormData("file", name, RequestBody.create(mediaType, file)));
            // A second plain form field "a" carries the value "0" and has no file name.
            partsBuilder.addPart(MultipartBody.Part.createFormData("a", null, RequestBody.create(null, "0")));
            final MultipartBody multipartBody = partsBuilder.build();
            // The multipart body is wrapped in LoggingBody before it is set as the POST body.
            requestBuilder.method("POST", new LoggingBody(multipartBody));
            // execute() blocks until the response arrives, so this method has to run off the main
            // thread, where Android rejects network access.
            final Response response = client.newCall(requestBuilder.build()).execute();
            final ResponseBody responseBody = response.body();
            // Null is returned when the status is not 2xx, the body is missing, the bytes do not
            // decode as an image, or an IOException occurs; a toast appears in every case except
            // the failed decode.
            if (response.isSuccessful() && responseBody != null) {
                decodeStream = BitmapFactory.decodeStream(responseBody.source().inputStream());
            }
            else {
                // Toasts have to be shown from the UI thread, hence runOnUiThread; 0 is the short
                // display length.
                this.runOnUiThread(() -> Toast.makeText(this, "Try again", 0).show());
            }
            // The bitmap has already been decoded from the body stream by this point, so closing
            // the response does not cut it off.
            response.close();
        }
        catch (IOException ex) {
            this.runOnUiThread(() -> Toast.makeText(this, "Try again", 0).show());
        }
        return decodeStream;
    }

    public final File saveToCacheFile(final Bitmap bitmap) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect and transparency is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // Every call writes to the same processimg.png in the cache directory, so a later call
        // replaces the earlier file.
        final File file = new File(this.getCacheDir() + "/processimg.png");
        // createNewFile returns false when the file already exists; that result is ignored,
        // because the stream below truncates the file either way.
        file.createNewFile();
        // try-with-resources closes the stream even when write throws, and the IOException then
        // propagates to the caller.
        try (final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
        }
        return file;
    }
}
