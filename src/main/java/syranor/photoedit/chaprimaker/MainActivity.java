/*
 * Builds the home screen. It inflates the main layout, checks that every required child view
 * exists and wraps those views in a binding object. When the device is online it requests a muted
 * native ad. It then prepares a hidden temp folder, a non-cancelable progress dialog and a
 * background data extraction gated by the "isExtract" preference. Last, it sizes and places the
 * header views according to one of four display-height bands. The other methods handle permission
 * prompts, dp-to-pixel conversion, copying a stream into a fixed zip file and the dialog for
 * choosing an editor.
 */
package syranor.photoedit.chaprimaker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.NetworkCheck;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.ut;

import app.core.EditorHost;

import app.photoedit.ui.DataExtractTask;
import app.photoedit.ui.DismissClickListener;
import app.photoedit.ui.EmptyDialogListener;
import app.photoedit.ui.ErrorLogger;
import app.photoedit.ui.MainActionClickListener;
import app.photoedit.ui.SettingsDialogListener;
import app.photoedit.ui.SourceChooserListener;

import options.VideoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdLoader;
import ads.AdLoaderBuilder;
import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;

import callbacks.ResultCallback;

import adclient.AdLoaderClient;
import adclient.VideoOptionsParcel;

import logging.AdLogger;

import storage.StoragePathSetup;

import permissions.PermissionRequester;

import nativead.LoadedNativeAd;

import util.AppPrefs;
import util.ViewBinder;

import helpers.PermissionHelper;

/**
 * Extends EditorHost, whose back dispatcher receives backPressedCallback during onCreate.
 */
public class MainActivity extends EditorHost {

    /**
     * Holds the views found in onCreate; its single-letter fields are cast back to their view
     * types wherever they are used.
     */
    public ut binding;
    /**
     * Null until something outside this class assigns it; onDestroy releases it only when it is
     * set.
     */
    public LoadedNativeAd nativeAd;
    /**
     * Created together with the activity and registered with the back dispatcher in onCreate,
     * after the ad setup.
     */
    public final TypedBackCallback backPressedCallback = new TypedBackCallback(this, true, 7);
    public static boolean isReady = false;
    /**
     * Built as non-cancelable in onCreate but not shown there; because it is public, other classes
     * can reach it once onCreate has run.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBinder.fitSystemWindows(getWindow(), false);
        // Inflated with no parent, so the root's layout params take effect only when
        // setContentView attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        LinearLayout adLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.adlayout);
        // Each required child is looked up and checked in turn, and the first missing one throws
        // with its resource name, so a layout edit that drops or renames an ID fails here at
        // startup instead of later in a cast or a click handler.
        if (adLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.adlayout));
        }
        ImageView btnMore = (ImageView) ViewBinder.findChildViewById(root, R.id.btnMore);
        if (btnMore == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnMore));
        }
        ImageView btnMyCreation = (ImageView) ViewBinder.findChildViewById(root, R.id.btnMyCreation);
        if (btnMyCreation == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnMyCreation));
        }
        ImageView btnStart = (ImageView) ViewBinder.findChildViewById(root, R.id.btnStart);
        if (btnStart == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnStart));
        }
        FrameLayout adPlaceholder = (FrameLayout) ViewBinder.findChildViewById(root, R.id.fl_adplaceholder);
        if (adPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_adplaceholder));
        }
        ImageView imgMainImage = (ImageView) ViewBinder.findChildViewById(root, R.id.imgMainImage);
        if (imgMainImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgMainImage));
        }
        ImageView imgMainText = (ImageView) ViewBinder.findChildViewById(root, R.id.imgMainText);
        if (imgMainText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgMainText));
        }
        LinearLayout llButton = (LinearLayout) ViewBinder.findChildViewById(root, R.id.llButton);
        if (llButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llButton));
        }
        RelativeLayout rlMainImage = (RelativeLayout) ViewBinder.findChildViewById(root, R.id.rlMainImage);
        if (rlMainImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rlMainImage));
        }
        // The constructor takes the views in this fixed order plus a trailing 3, so reordering the
        // arguments would attach the wrong view to each field; the root cast requires the layout's
        // top element to be a ConstraintLayout.
        binding = new ut((ConstraintLayout) root, adLayout, btnMore, btnMyCreation, btnStart, adPlaceholder,
                imgMainImage, imgMainText, llButton, rlMainImage, 3);
        setContentView(root);

        // The native ad is requested only when NetworkCheck reports a connection; when offline,
        // the container cast from binding.b is set to GONE so it takes no space.
        if(NetworkCheck.isConnected(this)) {
            ((LinearLayout) binding.b).setVisibility(View.VISIBLE);
            String unitId = getString(R.string.native_id);
            AdLoaderBuilder builder = new AdLoaderBuilder(this, unitId);
            AdLoaderClient loaderCore = builder.client;
            ResultCallback result = new ResultCallback(5,this);
            try {
                // A failure to add the listener is logged and loading continues, so the request
                // below is still sent.
                loaderCore.addNativeAdListener(new el(1,result));
            } catch (RemoteException e) {
                AdLogger.warn("Failed to add google native ad listener", e);
            }
            // Ad video starts muted; the options object is rebuilt through the copy constructor
            // before it is wrapped in a parcel.
            VideoOptions adOptions = new VideoOptions();
            adOptions.startMuted = true;
            VideoOptions newAdOptions = new VideoOptions(adOptions);
            try {
                VideoOptionsParcel adOptionsParcel = new VideoOptionsParcel(newAdOptions);
                // All positional arguments are literal constants; the last one, written as 1 - 1,
                // evaluates to 0.
                mj options = new mj(4, false, -1, false, 1,
                        adOptionsParcel, false, 0, 0, false,
                        1 - 1);
                loaderCore.setNativeAdOptions(options);
            } catch (RemoteException e) {
                AdLogger.warn("Failed to specify native ad options", e);
            }
            // Ad events go to an ErrorLogger, and the request itself carries a fresh, empty
            // AdRequestBundle.
            builder.setAdListener(new ErrorLogger(0));
            AdLoader adLoader = builder.build();
            AdRequestBundle request = new AdRequestBundle();
            adLoader.loadAd(new AdRequestBundleWrapper(request));
        }else{
            ((LinearLayout) binding.b).setVisibility(View.GONE);
        }
        // Constructed before AppPrefs.preferences is read further down in this method.
        new AppPrefs(MainActivity.this);

        getBackDispatcher().addCallback(backPressedCallback);

        PermissionHelper permHelper = new PermissionHelper();
        // StoragePathSetup receives the same PermissionHelper instance that was created just
        // above.
        new StoragePathSetup(this, permHelper);
        // file paths
        String APP_PATH = getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name);
        // The leading dot in .temp marks the folder as hidden under the usual dot-file convention.
        String TEMP_PATH = APP_PATH + "/.temp";
        File tempdir = new File(TEMP_PATH);
        // mkdirs also creates any missing parent folders, including the app folder, and it runs
        // only when the temp path is not already a directory.
        if (!tempdir.isDirectory()) {
            tempdir.mkdirs();
        }
        // The 0.98 dim nearly blacks out the screen behind the dialog, and neither back nor an
        // outside touch can dismiss it.
        progressDialog = new ProgressDialog(this, R.style.DimAlertDialog);
        progressDialog.setMessage("Preparing data...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.dimAmount = 0.98f;
        progressDialog.getWindow().setAttributes(lp);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The extraction task is queued only while the isExtract preference is false, which is
        // also the default when the key is absent. The single-thread executor runs the task off
        // the main thread, and shutdown lets that task finish while refusing any new work.
        if(!AppPrefs.preferences.getBoolean("isExtract",false)){
            executor.execute(new DataExtractTask(MainActivity.this,0));
            executor.shutdown();
        }

        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and a 24 dp
        // fallback is then used; for example, density 2.75 gives ceil(66.0) = 66 px.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) Math.ceil(24 * resources.getDisplayMetrics().density);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This ends up as the taller of the reported and real display heights.
        // For example, a reported height of 2160 with a real height of 2340 adds 180, giving 2340.
        int displayHeight = displayMetrics.heightPixels;
        // screenHeight repeats the getMetrics reading, while getRealMetrics also counts the space
        // taken by system decorations such as a navigation bar.
        DisplayMetrics displayMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
        int screenHeight = displayMetrics1.heightPixels;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics2);
        int realHeight = displayMetrics2.heightPixels;
        if (realHeight > screenHeight) {
            displayHeight += (realHeight - screenHeight);
        } else {
            displayHeight += 0;
        }
        // Four size bands choose the header sizes. Heights of exactly 2200 or 1920 fail both
        // strict comparisons and take the final branch, as does any height at or below 1280. For
        // example, at densityDpi 420 this band's 270 dp becomes 270 × 2.625 = 708.75, and the int
        // cast truncates it to 708 px.
        if(displayHeight>2200){
            int height=0;
            // statusBarHeight comes either from the dimen or from a positive fallback, so 80 is
            // used only when the dimen lookup itself returns 0.
            if(statusBarHeight==0){
                height= 80;
            }else{
                height=statusBarHeight;
            }
            ViewGroup.LayoutParams layoutParams = ((ImageView) binding.c).getLayoutParams();
            // RelativeLayout.LayoutParams built from MarginLayoutParams keeps width, height and
            // margins but starts with no rules, so ALIGN_PARENT_END is the only rule the view ends
            // up with. setMargins takes pixels, so the 15 is not scaled by density.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0,height,15,0);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            ((ImageView) binding.c).setLayoutParams(layoutParams2);

            ((RelativeLayout) binding.x).getLayoutParams().height =(int) dpToPx(270);
            ((ImageView) binding.g).getLayoutParams().height =(int) dpToPx(245);
            ((ImageView) binding.h).getLayoutParams().width =(int) dpToPx(265);
            ((LinearLayout) binding.i).getLayoutParams().height =(int) dpToPx(150);
        }else if(displayHeight<2200 && displayHeight>1920){
            // Same header placement as the first band, with smaller sizes: 250, 230, 245 and 130
            // dp.
            int height=0;
            if(statusBarHeight==0){
                height= 80;
            }else{
                height=statusBarHeight;
            }
            ViewGroup.LayoutParams layoutParams = ((ImageView) binding.c).getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0,height,15,0);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            ((ImageView) binding.c).setLayoutParams(layoutParams2);

            ((RelativeLayout) binding.x).getLayoutParams().height =(int) dpToPx(250);
            ((ImageView) binding.g).getLayoutParams().height =(int) dpToPx(230);
            ((ImageView) binding.h).getLayoutParams().width =(int) dpToPx(245);
            ((LinearLayout) binding.i).getLayoutParams().height =(int) dpToPx(130);
        }else if(displayHeight<1920 && displayHeight>1280){
            // Middle band, using 270, 245, 260 and 145 dp.
            int height=0;
            if(statusBarHeight==0){
                height= 80;
            }else{
                height=statusBarHeight;
            }
            ViewGroup.LayoutParams layoutParams = ((ImageView) binding.c).getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0,height,15,0);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            ((ImageView) binding.c).setLayoutParams(layoutParams2);

            ((RelativeLayout) binding.x).getLayoutParams().height =(int) dpToPx(270);
            ((ImageView) binding.g).getLayoutParams().height =(int) dpToPx(245);
            ((ImageView) binding.h).getLayoutParams().width =(int) dpToPx(260);
            ((LinearLayout) binding.i).getLayoutParams().height =(int) dpToPx(145);
        }else{
            // Fallback band, also reached at exact boundary heights, using 260, 230, 260 and 140
            // dp.
            int height=0;
            if(statusBarHeight==0){
                height= 80;
            }else{
                height=statusBarHeight;
            }
            ViewGroup.LayoutParams layoutParams = ((ImageView) binding.c).getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0,height,15,0);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            ((ImageView) binding.c).setLayoutParams(layoutParams2);

            ((RelativeLayout) binding.x).getLayoutParams().height =(int) dpToPx(260);
            ((ImageView) binding.g).getLayoutParams().height =(int) dpToPx(230);
            ((ImageView) binding.h).getLayoutParams().width =(int) dpToPx(260);
            ((LinearLayout) binding.i).getLayoutParams().height =(int) dpToPx(140);
        }
        ((ImageView) binding.c).setOnClickListener(new MainActionClickListener(MainActivity.this,0));
        ((ImageView) binding.e).setOnClickListener(new MainActionClickListener(MainActivity.this,1));
        ((ImageView) binding.d).setOnClickListener(new MainActionClickListener(MainActivity.this,2));
    }

    @Override
    public final void onDestroy() {
        // Releases the native ad before the activity is torn down; this is skipped while the field
        // is still null.
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework callback, the same request code, permissions and results are passed
        // to PermissionRequester's static dispatcher.
        PermissionRequester.dispatchResult(requestCode, permissions, grantResults);
    }

    public final void checkPermission(String permission) {
        boolean shouldShowRationale;
        int SDK_INT = Build.VERSION.SDK_INT;
        // Below API 33, POST_NOTIFICATIONS is forced to false without asking ActivityCompat. In
        // every other case, each arm of the nested ternary gives the same
        // shouldShowRequestPermissionRationale result for this activity.
        shouldShowRationale = !(SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) &&
                (SDK_INT >= 32                           // API 32
                        ? ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permission)
                        : SDK_INT == 31                        // API 31
                        ? ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permission)
                        : ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permission));
        // True means the user declined before but can still be asked, so a short toast is shown.
        // False, which covers both a first request and a permanent denial, leads to a
        // non-cancelable dialog that points to the app settings.
        if (shouldShowRationale)
            Toast.makeText(MainActivity.this, "Please allow the permission", Toast.LENGTH_SHORT).show();
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.DimAlertDialog);
            builder.setMessage("Please allow the permission or you can't use this application");
            builder.setPositiveButton("Open settings", new SettingsDialogListener(0, this));
            // Tapping either button closes the dialog, and the buttons are the only way out
            // because setCancelable(false) blocks back presses and outside touches.
            builder.setNegativeButton("Later", new EmptyDialogListener());
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Divides densityDpi by 160, the baseline density; for example, 480 dpi gives a factor of 3,
     * so 150 dp becomes 450 px. Callers cast the float to int, which truncates any fraction.
     */
    public final float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / 160f);
    }

    /**
     * Copies the stream in 1 KB chunks into chapri_data.zip in internal files storage, replacing
     * any earlier file with that name. On success it closes both streams and returns the file; on
     * an IOException it prints the stack trace and returns null, so callers must check for null.
     */
    public final File copyStreamToFile(InputStream in) {
        try {
            File file = new File(getFilesDir() + "/chapri_data" + ".zip");
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            // The loop ends when read returns -1 at end of stream; read with a non-empty buffer
            // returns at least one byte otherwise, so the > 0 test does not stop early.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();

            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Builds a borderless, untitled dialog from dialog_edit_option. Outside touches do not close
     * it, but back still does because setCancelable is never called.
     */
    public final void showEditOptionDialog(){
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = getLayoutInflater().inflate(R.layout.dialog_edit_option, null, false);
        ImageView btnClose = (ImageView) ViewBinder.findChildViewById(root, R.id.btnCloseEditOption);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnCloseEditOption));
        }
        ImageView btnPhotoEditor = (ImageView) ViewBinder.findChildViewById(root, R.id.btnPhotoEditor);
        if (btnPhotoEditor == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnPhotoEditor));
        }
        ImageView btnSuitEditor = (ImageView) ViewBinder.findChildViewById(root, R.id.btnSuitEditor);
        if (btnSuitEditor == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnSuitEditor));
        }

        // This cast requires the dialog layout's root element to be a RelativeLayout.
        dialog.setContentView((RelativeLayout) root);

        btnClose.setOnClickListener(new DismissClickListener(dialog,7));

        // Both editor buttons use SourceChooserListener and differ only in the index, 0 or 1, and
        // each listener receives the dialog along with the activity.
        btnSuitEditor.setOnClickListener(new SourceChooserListener(MainActivity.this,dialog,0));
        btnPhotoEditor.setOnClickListener(new SourceChooserListener(MainActivity.this,dialog,1));
        // The dim is applied after the content is set, just before the dialog is shown.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.98f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

}
