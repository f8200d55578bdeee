/*
 * Hosts the suit editing screen. onCreate sizes the suit view to the display, loads suit and
 * background images from the app's files folder into two horizontal lists, and wires tabs,
 * buttons, touch panels and seek bars to shared dispatcher objects. A new background arrives in
 * two hops through onActivityResult. A camera capture (102) or gallery pick (101) is decoded,
 * turned upright, shrunk and placed in the static ImageCropActivity.cropBitmap before the crop
 * screen opens; the crop screen's result (100) is read back from that same field. Image data moves
 * between screens through static fields rather than intents, and scaleColors returns a copy with
 * its RGB channels multiplied by a factor.
 */
package syranor.photoedit.chaprimaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backpress.TypedBackCallback;

import util.AppPrefs;

import app.imaging.BitmapSize;

import app.tasks.SortComparator;

import app.util.DispatchHandler;

import app.photoedit.ui.AdLoadCallback;
import app.photoedit.ui.ClickDispatcher;
import app.photoedit.ui.EraserView;
import app.photoedit.ui.ImageListAdapter2;
import app.photoedit.ui.LayoutReadyListener;
import app.photoedit.ui.SeekBarListener;
import app.photoedit.ui.ThumbnailAdapter;
import app.photoedit.ui.ViewTouchListener;

import com.google.android.gms.ads.AdRequest;
import v4.InterstitialAd;

import editphoto.ui.SuitEditBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class SuitEditActivity extends app.core.EditorHost {
    public static Bitmap sharedBitmap;
    /**
     * Static, so a value set here outlives any one instance; onCreate copies it to
     * EditPhotoActivity.maskBitmap only when it is non-null.
     */
    public static Bitmap pendingMaskBitmap;
    /**
     * Request codes in onActivityResult: this one is for the camera capture, 101 for a gallery
     * pick, and 100 for the crop screen that both of them open.
     */
    public final int cameraRequestCode = 102;
    public EraserView eraserView;
    /**
     * Sent to the crop screen as the "wd" and "ht" extras by both the camera path and the gallery
     * path.
     */
    public int cropHeight, cropWidth;
    /**
     * Read from imgSuit right after its layout params are set in onCreate, then applied unchanged
     * to imgBackground each time a cropped background comes back.
     */
    public float pivotX, pivotY, scaleX, scaleY, translationX, translationY, rotation, rotationX, rotationY;
    public SuitEditBinding binding;
    public ArrayList backgroundPaths;
    public ArrayList suitPaths;
    public Bitmap previewBitmap;
    public Bitmap selectedBitmap;
    public boolean isSuit;
    public String tempFileName;
    public Bitmap pendingCrop;
    // The person bitmap as handed in at the first layout; the filters start from it.
    public Bitmap sourceBitmap;
    /**
     * Width from getMetrics; every size branch in onCreate uses it as the suit view's width.
     */
    public int screenWidth;
    public int suitPosition;
    public ImageListAdapter2 backgroundAdapter;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Drawable background = androidx.core.content.ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.header_bg);
        // setStatusBarColor only takes effect with this flag; with a transparent bar, the
        // header_bg window background shows behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this.getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);
        binding = SuitEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The interstitial loads asynchronously and reports to AdLoadCallback, so onCreate carries
        // on without waiting.
        InterstitialAd.load(this, getString(R.string.full), adRequest, new AdLoadCallback(this, 1));

        // backCallback is a field initializer, so it already exists when onCreate registers it
        // here.
        getBackDispatcher().addCallback(backCallback);

        isSuit = getIntent().getBooleanExtra("isSuit", false);

        if (!isSuit) {
            isSuit = true;
        }

        // Screen height including the navigation bar, when there is one
        int screenHeight;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightWithoutNavigation = displayMetrics.heightPixels;

        DisplayMetrics displayMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
        int normalHeight = displayMetrics1.heightPixels;

        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics1);
        int heightWithNavigation = displayMetrics1.heightPixels;

        // Both getMetrics reads give the same height, and getRealMetrics adds the navigation bar.
        // For example, 1794 from getMetrics and 1920 real gives a 126 px bar and a screenHeight of
        // 1920, which falls into the middle branch below.
        if (heightWithNavigation > normalHeight) {
            int navigationBarHeight = heightWithNavigation - normalHeight;
            screenHeight = heightWithoutNavigation + navigationBarHeight;
        } else {
            screenHeight = heightWithoutNavigation;
        }
        screenWidth = displayMetrics.widthPixels;

        // densityDpi / 160 converts dp to px, so 500 dp is 1500 px at 480 dpi. Both of the first
        // two branches give heights above 1280 that 500 dp, pinned to bottom centre.
        if (screenHeight > 1920) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) (this.getResources().getDisplayMetrics().densityDpi / 160f * 500f));
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            binding.imgSuit.setLayoutParams(params);
        } else if (screenHeight <= 1920 && screenHeight > 1280) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) (this.getResources().getDisplayMetrics().densityDpi / 160f * 500f));
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            binding.imgSuit.setLayoutParams(params);
        } else {
            // A height of 1280 and below lands here and gets 370 dp, for example
            // 740 px at 320 dpi.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) (this.getResources().getDisplayMetrics().densityDpi / 160f * 370f));
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            binding.imgSuit.setLayoutParams(params);
        }
        // Captures the suit view's transform once, before any touch can change it.
        pivotX = binding.imgSuit.getPivotX();
        pivotY = binding.imgSuit.getPivotY();
        scaleX = binding.imgSuit.getScaleX();
        scaleY = binding.imgSuit.getScaleY();
        translationX = binding.imgSuit.getTranslationX();
        translationY = binding.imgSuit.getTranslationY();
        rotation = binding.imgSuit.getRotation();
        rotationX = binding.imgSuit.getRotationX();
        rotationY = binding.imgSuit.getRotationY();


        // suitPosition must index the sorted suitPaths list; the get call below throws if the
        // folder is missing or holds too few files.
        suitPosition = getIntent().getIntExtra("suitPos", 0);

        suitPaths = new ArrayList<>();
        String path1 = getFilesDir() + "/chapri_data/suit";
        File file1 = new File(path1);
        if (file1.exists()) {
            String[] menus1 = file1.list();
            // A failed directory listing becomes an exception here instead of a loop over null.
            Objects.requireNonNull(menus1);
            for (String s : menus1) {
                String str = file1.getPath() + "/" + s;
                File menuFile = new File(str);
                String menuPath = menuFile.getPath();
                suitPaths.add(menuPath);
            }
        }
        // The sort runs before the lookup, so suitPosition counts in SortComparator(16) order, not
        // in listing order.
        Collections.sort(suitPaths, new SortComparator(16));

        Bitmap bitmap = BitmapFactory.decodeFile((String) suitPaths.get(suitPosition));
        // The list tag holds the chosen position as a string, and scrollToPosition brings that
        // thumbnail into view.
        binding.recySuit.setTag("" + suitPosition);
        binding.imgSuit.setImageBitmap(bitmap);
        binding.recySuit.setLayoutManager(new LinearLayoutManager(SuitEditActivity.this, RecyclerView.HORIZONTAL, false));
        binding.recySuit.setAdapter(new ThumbnailAdapter(SuitEditActivity.this, 1));
        binding.recySuit.scrollToPosition(suitPosition);

        backgroundPaths = new ArrayList<>();
        // An entry with no path goes in ahead of the folder's files, so the list has one item even
        // when the folder is missing; SortComparator(17) decides where that entry ends up.
        backgroundPaths.add("");
        String path2 = getFilesDir() + "/chapri_data/background";
        File file2 = new File(path2);
        if (file2.exists()) {
            String[] menus = file2.list();
            for (String s : menus) {
                String str = file2.getPath() + "/" + s;
                File menuFile = new File(str);
                String menuPath = menuFile.getPath();
                backgroundPaths.add(menuPath);
            }
        }
        Collections.sort(backgroundPaths, new SortComparator(17));
        binding.recyBackground.setHasFixedSize(false);
        binding.recyBackground.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        backgroundAdapter = new ImageListAdapter2(this, backgroundPaths, 2);
        binding.recyBackground.setAdapter(backgroundAdapter);

        if (pendingMaskBitmap != null) {
            EditPhotoActivity.maskBitmap = pendingMaskBitmap;
        }

        // Undo and redo start disabled with their unpressed icons, since nothing has been erased
        // yet.
        binding.btnUndoErase.setEnabled(false);
        binding.btnUndoErase.setImageResource(R.drawable.undo_unpress);

        binding.btnRedoErase.setEnabled(false);
        binding.btnRedoErase.setImageResource(R.drawable.redo_unpress);

        ViewTreeObserver observer = binding.flEditor.getViewTreeObserver();
        // A global layout listener fires once the editor frame has been laid out, when its size is
        // known.
        observer.addOnGlobalLayoutListener(new LayoutReadyListener(this, 3));

        binding.suitEditMenu.setTypeface(Typeface.createFromAsset(getAssets(), "Lexend-Medium.ttf"));

        binding.suitEditMenu.setOnTabSelectListener(new DispatchHandler(7, this));

        binding.llSuit.setOnTouchListener(new ViewTouchListener(3, this));

        binding.llErase.setOnTouchListener(new ViewTouchListener(3, this));

        binding.conBg.setOnTouchListener(new ViewTouchListener(3, this));

        binding.conFilter.setOnTouchListener(new ViewTouchListener(3, this));

        // Each clickListener call builds a new ClickDispatcher(5, this), so every button gets its
        // own instance running the same code.
        binding.btnBackEditor.setOnClickListener(clickListener());

        binding.btnFinishEditor.setOnClickListener(clickListener());

        binding.btnFlipImp.setOnClickListener(clickListener());

        binding.btnLock.setOnClickListener(clickListener());

        binding.btnCancelErase.setOnClickListener(clickListener());

        binding.btnUndoErase.setOnClickListener(clickListener());

        binding.btnRedoErase.setOnClickListener(clickListener());

        binding.btnCloseSuit.setOnClickListener(clickListener());

        binding.btnCloseBg.setOnClickListener(clickListener());

        binding.btnSelectBg.setOnClickListener(clickListener());

        binding.btnCloseFilter.setOnClickListener(clickListener());

        // All five seek bars get separate SeekBarListener instances built with the same arguments.
        binding.sbSize.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        binding.sbOffset.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        binding.sbBrightness.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        binding.sbContrast.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        binding.sbSaturation.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
    }

    public final ArrayList tempSuits = new ArrayList();
    public final ArrayList tempBackgrounds = new ArrayList();
    public long lastActionTime = 0;
    public boolean isProcessing = false;

    public final String adPlacement = "Full_ads";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries no image; the capture is read from the temp file named by
        // tempFileName, which must name the file the camera wrote.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            File storageDir = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name) + "/.temp");
            File imageFile = new File(storageDir.getAbsolutePath(), tempFileName + ".jpg");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 8 decodes at an eighth of each side, so a 4000 × 3000 photo loads as
            // 500 × 375.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            if (bitmap != null) {
                try {
                    // Map the EXIF orientation to a rotation in degrees (1 means upright)
                    ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    int rotationAngleCamera = 0;
                    if (orientation == 3) {
                        rotationAngleCamera = 180;
                    } else if (orientation == 6) {
                        rotationAngleCamera = 90;
                    } else if (orientation == 8) {
                        rotationAngleCamera = 270;
                    } else if (orientation == 1) {
                        // Upright (1) and a missing tag (0) both stay at or below 1, so the > 1
                        // test skips rotation for them; orientation values other than 3, 6 and 8
                        // leave the angle at 0.
                        rotationAngleCamera = 1;
                    }

                    Matrix matrix = new Matrix();
                    // BitmapSize is static, so these sizes stay readable elsewhere after this
                    // call.
                    BitmapSize.width = bitmap.getWidth();
                    BitmapSize.height = bitmap.getHeight();

                    if (rotationAngleCamera > 1) {
                        matrix.preRotate(rotationAngleCamera);
                        // With 90 or 270 degrees the sides swap, so 500 × 375 becomes 375 × 500.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, BitmapSize.width, BitmapSize.height, matrix, false);
                    }
                    // The copy gives a mutable ARGB_8888 bitmap, whatever config the decode chose.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } catch (IOException e) {
                    // If the EXIF read fails, the image is dropped and the Invalid photo toast is
                    // shown.
                    bitmap = null;
                }
            }
            if (bitmap != null) {
                // Decoded at 1/8, then both sides are halved, so a 4000 × 3000 capture is passed as
                // about 250 × 187.
                ImageCropActivity.cropBitmap = AppPrefs.scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                Intent intent = new Intent(this, ImageCropActivity.class);
                intent.putExtra("wd", cropWidth);
                intent.putExtra("ht", cropHeight);
                startActivityForResult(intent, 100);
            } else {
                Toast.makeText(this, "Invalid photo", Toast.LENGTH_SHORT).show();
            }
            // The temp capture is deleted whether or not decoding worked.
            imageFile.delete();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            try {
                Bitmap camBitmap = null;
                // A null intent or a failed decode throws and is caught below, which gives the
                // same toast as a null bitmap.
                Uri targetUri = data.getData();
                int orientation = getOrientation(getApplicationContext(), targetUri);
                camBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), targetUri);
                // getOrientation returns -1 when the orientation is unknown, so only positive
                // values trigger a rotation.
                if (orientation > 0) {
                    try {
                        android.graphics.Matrix matrix = new android.graphics.Matrix();
                        matrix.postRotate(orientation);
                        camBitmap = android.graphics.Bitmap.createBitmap(camBitmap, 0, 0, camBitmap.getWidth(), camBitmap.getHeight(), matrix, false);
                    } catch (Exception ignored) {
                        camBitmap = null;
                    }
                }
                if (camBitmap != null) {
                    Bitmap bitmap;
                    // Only images over 2500 px on either side are halved: 4000 × 3000 becomes 2000
                    // × 1500, while 2400 × 1800 passes unchanged.
                    if (camBitmap.getWidth() > 2500 || camBitmap.getHeight() > 2500) {
                        bitmap = Bitmap.createScaledBitmap(camBitmap, camBitmap.getWidth() / 2, camBitmap.getHeight() / 2, false);
                    } else {
                        bitmap = camBitmap;
                    }
                    ImageCropActivity.cropBitmap = bitmap;
                    Intent intent = new Intent(this, ImageCropActivity.class);
                    intent.putExtra("wd", cropWidth);
                    intent.putExtra("ht", cropHeight);
                    startActivityForResult(intent, 100);
                } else {
                    Toast.makeText(this, "Pick another image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Toast.makeText(this, "Pick another image", Toast.LENGTH_SHORT).show();
            }
        }
        // The cropped image comes back through the static cropBitmap, not the intent.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            selectedBitmap = ImageCropActivity.cropBitmap;
            // Sets the background list's tag to -1 and refreshes the adapter, so the list redraws
            // with that tag.
            binding.recyBackground.setTag("-1");
            backgroundAdapter.notifyDataSetChanged();
            binding.imgBackground.setImageBitmap(selectedBitmap);

            // Gives the new background the transform captured from imgSuit in onCreate.
            binding.imgBackground.setPivotX(pivotX);
            binding.imgBackground.setPivotY(pivotY);
            binding.imgBackground.setScaleX(scaleX);
            binding.imgBackground.setScaleY(scaleY);
            binding.imgBackground.setTranslationX(translationX);
            binding.imgBackground.setTranslationY(translationY);
            binding.imgBackground.setRotation(rotation);
            binding.imgBackground.setRotationX(rotationX);
            binding.imgBackground.setRotationY(rotationY);
            binding.imgBackground.invalidate();

        }
    }

    /**
     * Reads the orientation column, in degrees, of one MediaStore row. Returns -1 if the query
     * yields no cursor, any count other than one, or no first row, or if it throws.
     */
    public final int getOrientation(Context context, Uri photoUri) {
        int orientationResult = -1;
        String[] columns = {MediaStore.Images.Media.ORIENTATION};
        // try-with-resources closes the cursor on every path, including after the explicit close
        // calls.
        try (Cursor cursor = context.getContentResolver().query(photoUri, columns, null, null, null)) {
            if (cursor == null || cursor.getCount() != 1) {
                if (cursor != null) {
                    cursor.close();
                }
                return orientationResult;
            }
            if (cursor.moveToFirst()) {
                orientationResult = cursor.getInt(0);
                cursor.close();
                return orientationResult;
            }
        } catch (Exception ignored) {
        }
        return orientationResult;
    }

    public final ClickDispatcher clickListener() {
        return new ClickDispatcher(5, this);
    }

    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 13);

    /**
     * Multiplies red, green and blue by scaleFactor and adds 1 to each on the 0–255 scale, leaving
     * alpha unchanged; for example, red 100 at factor 1.5 becomes 151, and results above 255 clip.
     * The source is drawn once into a new bitmap of the same size and config, so the source itself
     * is not changed.
     */
    public final Bitmap scaleColors(Bitmap source, float scaleFactor) {
        float[] colorScaleMatrix = new float[]{scaleFactor, 0.0F, 0.0F, 0.0F, 1.0F,
                0.0F, scaleFactor, 0.0F, 0.0F, 1.0F,
                0.0F, 0.0F, scaleFactor, 0.0F, 1.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        ColorMatrix colorMatrix = new ColorMatrix(colorScaleMatrix);
        Bitmap scaledBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint();
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(source, 0, 0, paint);
        return scaledBitmap;
    }
}
