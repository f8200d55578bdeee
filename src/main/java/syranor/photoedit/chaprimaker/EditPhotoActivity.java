/*
 * Sets up a photo editing screen that shows a picture from two static bitmaps and offers, per
 * category, the image files found in a folder under the app's files directory. onCreate does all
 * setup in a fixed order: window styling, view binding, back handling, a modal progress dialog, a
 * face detector client, a layout listener and a task posted 200 ms later, then one horizontal file
 * list per category and the click handlers. Eleven tool positions, 0 for hair through 10 for
 * tattoo, index three parallel view lists and the panels of showPanel, so animateToolSelection and
 * showPanel expect the same number for a tool. clearSelection deselects the sticker views placed
 * in the editor layout.
 */
package syranor.photoedit.chaprimaker;

import loader.FaceDetection;

import effects.Face;
import effects.FaceDetectorOptions;
import effects.FaceLandmark;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.EditorHost;

import app.photoedit.ui.EditActionClickListener;
import app.photoedit.ui.EditPhotoClickListener;
import app.photoedit.ui.EditPhotoTask;
import app.photoedit.ui.FaceDetectCallback;
import app.photoedit.ui.HideOnAnimationEnd;
import app.photoedit.ui.ImageListAdapter;
import app.photoedit.ui.ImageListAdapter2;
import app.photoedit.ui.LayoutReadyListener;
import app.photoedit.ui.SeekBarListener;
import app.photoedit.ui.StubClickListener;
import app.photoedit.ui.ViewTouchListener;

import app.tasks.SortComparator;

import backpress.TypedBackCallback;

import loading.FaceDetector;

import androidx.core.content.ContextCompat;

import editphoto.ui.EditPhotoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sticker.PhotoTileView;

/**
 * Subclass of EditorHost, whose getBackDispatcher receives the back callback in onCreate. Nearly
 * every member is public, and each listener and adapter object created in onCreate is handed this
 * instance.
 */
public class EditPhotoActivity extends EditorHost {

    /**
     * Static, so the value is shared by every instance of this class and stays after an activity
     * is destroyed. onCreate copies photoBitmap into editImage only when it is non-null; when null
     * the view keeps what the layout gave it.
     */
    public static Bitmap photoBitmap;
    /**
     * Read the same way as photoBitmap, but shown in originalImage; either bitmap may be present
     * without the other.
     */
    public static Bitmap maskBitmap;
    public int selectedHairIndex;
    public int selectedChainIndex;
    public int selectedGogglesIndex;
    /**
     * Null until onCreate builds it, which happens after the progress dialog is already showing.
     */
    public FaceDetector faceDetector;
    /**
     * Taken from the launching intent's "isSuit" extra; false when the extra is absent.
     */
    public boolean isSuit;
    public EditPhotoBinding binding;
    /**
     * Created during construction, before onCreate runs, so the object registered with the back
     * dispatcher is this one and is non-null at that point.
     */
    public final TypedBackCallback backPressCallback = new TypedBackCallback(this, true, 3);
    /**
     * Each of these lists holds absolute path strings for one category folder, filled and sorted
     * once in onCreate; the raw type means elements are typed Object. The same list object is
     * passed to that category's adapter. A folder that is missing or unreadable leaves its list
     * empty.
     */
    public ArrayList hairstyleFiles;
    public ArrayList beardFiles;
    public ArrayList mustacheFiles;
    public ArrayList eyelensFiles;
    /**
     * Filled from the eyelensdisplay folder and sorted like the rest, but onCreate gives it to no
     * adapter; the eye lens RecyclerView is built from eyelensFiles instead.
     */
    public ArrayList eyelensDisplayFiles;
    public ArrayList goggleFiles;
    public ArrayList capFiles;
    public ArrayList chainFiles;
    public ArrayList earringFiles;
    public ArrayList tattooFiles;
    public ArrayList scarfFiles;
    public ArrayList headbandFiles;
    public boolean isLoadingHair = false;
    public boolean isLoadingChain = false;
    public boolean isLoadingBeard = false;
    public boolean isLoadingMustache = false;
    public boolean isLoadingEyelens = false;
    public boolean isLoadingGoggles = false;

    public boolean isLoadingCap = false;
    public boolean isLoadingEarrings = false;
    public boolean isLoadingTattoo = false;
    public boolean isLoadingScarf = false;
    public boolean isLoadingHeadbend = false;
    public boolean isLoadingEyelensDisplay = false;
    /**
     * Created and shown in onCreate as non-cancelable, so neither the back key nor a tap outside
     * the dialog dismisses it.
     */
    public ProgressDialog progressDialog;
    public boolean isDragging = false;
    /**
     * Starts at -1, outside the 0 to 10 range of tool positions.
     */
    public int selectedTab = -1;

    public float touchX;
    public float touchY;
    public float previousX;
    public float previousY;

    public Face detectedFace;
    /**
     * The same face as detectedFace, under the name the accessory placement reads.
     */
    public Face placedFace;
    public FaceLandmark leftEye;
    public FaceLandmark rightEye;
    public FaceLandmark mouthRight;
    public FaceLandmark mouthBottom;
    public FaceLandmark mouthLeft;
    public FaceLandmark leftEar;
    public FaceLandmark rightEar;

    /**
     * Set to null by clearSelection after every child of editorLayout has been deselected.
     */
    public PhotoTileView selectedStickerView;

    /**
     * Builds the whole screen in one pass. The order matters: the binding must exist before any
     * view is touched, the category lists must be created before the category regions add to them,
     * and the three tool view lists are filled in the same position order that showPanel uses.
     * Each category region catches its own exceptions, so a failure in one folder leaves that list
     * partly filled or empty while later regions still run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call; without it the framework throws once onCreate
        // returns.
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Loaded through the application context; it becomes the window background a few steps
        // below.
        Drawable background = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);

        // The status bar color set next only takes effect when the window draws the system bar
        // backgrounds itself, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // A transparent status bar lets the window background, header_bg, show through behind it.
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);
        // Inflating the binding and installing its root must come before any binding field is
        // used, since every later step reads views through it.
        binding = EditPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isSuit = getIntent().getBooleanExtra("isSuit", false);
        // Registers the callback created at construction with the dispatcher supplied by
        // EditorHost.
        getBackDispatcher().addCallback(backPressCallback);

        // The category lists start null and are created here, before the file regions below add
        // paths to them.
        hairstyleFiles = new ArrayList();
        chainFiles = new ArrayList();
        goggleFiles = new ArrayList();
        capFiles = new ArrayList();
        earringFiles = new ArrayList();
        beardFiles = new ArrayList();
        mustacheFiles = new ArrayList();
        eyelensFiles = new ArrayList();
        eyelensDisplayFiles = new ArrayList();
        tattooFiles = new ArrayList();
        scarfFiles = new ArrayList();
        headbandFiles = new ArrayList();
// Position i in toolIconViews, toolActiveViews and toolLabelViews is the same tool: 0 hair, 1
// beard, 2 mustache, 3 lens, 4 goggles, 5 cap, 6 scarf, 7 head band, 8 chain, 9 earrings, 10
// tattoo. animateToolSelection reads all three lists with one number, so a new tool has to be
// added to all three at the same position. These final lists come from field initializers that run
// at construction, so they are non-null here.
toolIconViews.add(binding.hairIndicatorImage);
        toolIconViews.add(binding.beardIndicatorImage);
        toolIconViews.add(binding.mustacheIndicatorImage);
        toolIconViews.add(binding.lensIndicatorImage);
        toolIconViews.add(binding.gogglesIndicatorImage);
        toolIconViews.add(binding.capIndicatorImage);
        toolIconViews.add(binding.scarfIndicatorImage);
        toolIconViews.add(binding.headBandIndicatorImage);
        toolIconViews.add(binding.chainIndicatorImage);
        toolIconViews.add(binding.earringsIndicatorImage);
        toolIconViews.add(binding.tattooIndicatorImage);

        // The IconImage views; animateToolSelection fades out and slides up the one at the
        // selected position and shows all the others.
        toolActiveViews.add(binding.hairIconImage);
        toolActiveViews.add(binding.beardIconImage);
        toolActiveViews.add(binding.mustacheIconImage);
        toolActiveViews.add(binding.lensIconImage);
        toolActiveViews.add(binding.gogglesIconImage);
        toolActiveViews.add(binding.capIconImage);
        toolActiveViews.add(binding.scarfIconImage);
        toolActiveViews.add(binding.headBandIconImage);
        toolActiveViews.add(binding.chainIconImage);
        toolActiveViews.add(binding.earringsIconImage);
        toolActiveViews.add(binding.tattooIconImage);

        // The title texts; only the selected position's title is shown, the rest are set to GONE.
        toolLabelViews.add(binding.hairTitleText);
        toolLabelViews.add(binding.beardTitleText);
        toolLabelViews.add(binding.mustacheTitleText);
        toolLabelViews.add(binding.lensTitleText);
        toolLabelViews.add(binding.gogglesTitleText);
        toolLabelViews.add(binding.capTitleText);
        toolLabelViews.add(binding.scarfTitleText);
        toolLabelViews.add(binding.headBandTitleText);
        toolLabelViews.add(binding.chainTitleText);
        toolLabelViews.add(binding.earringsTitleText);
        toolLabelViews.add(binding.tattooTitleText);

        // Built with the DimAlertDialog style and shown before the detector and the delayed task
        // are created, so a modal wait message covers the screen from the start of setup.
        progressDialog = new ProgressDialog(this, R.style.DimAlertDialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // One detector client for the activity's lifetime, kept in a field rather than rebuilt per
        // use.
        faceDetector = FaceDetection.getClient(new FaceDetectorOptions(2));
// The two bitmaps are checked independently: either, both or neither may be set.
if (photoBitmap != null) {
            binding.editImage.setImageBitmap(photoBitmap);
        }
if (maskBitmap != null) {
            binding.originalImage.setImageBitmap(maskBitmap);
        }

        // A global layout listener fires once views have been measured and placed, when sizes such
        // as editorLayout's width and height are known; before that they read as zero.
        binding.editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 0));

        // A Handler built with no argument binds to the current thread's Looper, here the main
        // thread, so the task runs on the UI thread about 200 ms after this call.
        new Handler().postDelayed(new EditPhotoTask(this, 0), 200);

        // editorLayout and editImage each get their own ViewTouchListener built from the same
        // arguments; the two share no instance.
        binding.editorLayout.setOnTouchListener(new ViewTouchListener(0, this));
        // Number 13 sits between the category tab numbers 12 and 14 set further down; every number
        // passed to EditActionClickListener in this method is different, covering 0 to 29 once
        // each.
        binding.editorLayout.setOnClickListener(new EditActionClickListener(this, 13));
        binding.editImage.setOnTouchListener(new ViewTouchListener(0, this));

        // region addHairStyles
        binding.hairStyleRecyclerView.setHasFixedSize(false);
        // Horizontal and not reversed, so item 0 of the sorted list appears at the start edge.
        binding.hairStyleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              // getFilesDir() is concatenated as its path string, giving an absolute path inside
              // the app's private files directory with the category subfolder appended.
              File folder = new File(getFilesDir() + "/chapri_data/hairstyle");
            // listFiles returns null when the path is not a directory or cannot be read, and an
            // empty array for an empty folder; both end with an empty list and an adapter with
            // nothing to show.
            File[] files = folder.listFiles();
            if (files!=null) {
                // listFiles returns every entry, subdirectories included, in no guaranteed order;
                // each is added as its absolute path string.
                for (int i = 0; i <files.length; i++) {
                    hairstyleFiles.add(files[i].getAbsolutePath());
                }
            }
            // Sorting in place is needed because the listing order is not fixed; the comparator
            // receives 6, and each category passes its own number.
            Collections.sort(hairstyleFiles,new SortComparator(6));
            // The adapter receives this activity, the sorted list and 6; for hairstyles the
            // comparator and adapter numbers are equal, which is not the case for any other
            // category.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, hairstyleFiles, 6);
            binding.hairStyleRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            // Any exception in this region, from listing to adapter creation, is printed and
            // swallowed; the RecyclerView may then have no adapter, and onCreate carries on with
            // the next category.
            e.printStackTrace();
        }
        // endregion

        // region addChains
        binding.chainRecyclerView.setHasFixedSize(false);
        binding.chainRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              // Same steps as the hairstyle region, reading the chain folder.
              File folder = new File(getFilesDir() + "/chapri_data/chain");
            File[] files = folder.listFiles();

            if (files!=null) {
                for (int i = 0; i <files.length; i++) {
                    chainFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(chainFiles,new SortComparator(7));
            // Comparator and adapter numbers are chosen independently: chain sorts with 7 but its
            // adapter gets 2.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, chainFiles, 2);
            binding.chainRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addGoggles
        binding.gogglesRecyclerView.setHasFixedSize(false);
        binding.gogglesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              File folder = new File(getFilesDir() + "/chapri_data/goggles");
            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    goggleFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(goggleFiles,new SortComparator(8));
            // Goggles sort with 8 and pass 5 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, goggleFiles, 5);
            binding.gogglesRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addCaps
        binding.capRecyclerView.setHasFixedSize(false);
        binding.capRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
            File folder = new File(getFilesDir() + "/chapri_data/cap");
            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    capFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(capFiles,new SortComparator(9));
            // Caps sort with 9 and pass 1 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, capFiles, 1);
            binding.capRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addEarrings
        binding.earringRecyclerView.setHasFixedSize(false);
        binding.earringRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              File folder = new File(getFilesDir() + "/chapri_data/earrings");
            File[] files = folder.listFiles();

            if (files!=null) {
                for (int i = 0; i <files.length; i++) {
                    earringFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(earringFiles,new SortComparator(10));
            // Earrings sort with 10 and pass 3 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, earringFiles, 3);
            binding.earringRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addBeard
        binding.beardRecyclerView.setHasFixedSize(false);
        binding.beardRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        try {
              // The folder name begins with a capital letter, as does Mustache below; the name
              // reaches File exactly as written here.
              File folder = new File(getFilesDir() + "/chapri_data/Beard");
            File[] files = folder.listFiles();

            if (files!=null) {
                for (int i = 0; i <files.length; i++) {
                    beardFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(beardFiles,new SortComparator(11));
            // Beard sorts with 11 and passes 0 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, beardFiles, 0);
            binding.beardRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addMustache
        binding.mustacheRecyclerView.setHasFixedSize(false);
        binding.mustacheRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              File folder = new File(getFilesDir() + "/chapri_data/Mustache");

            File[] files = folder.listFiles();

            if (files!=null) {
                for (int i = 0; i <files.length; i++) {
                    mustacheFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(mustacheFiles,new SortComparator(12));
            // Mustache sorts with 12 and passes 8 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, mustacheFiles, 8);
            binding.mustacheRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addEyeLens
        binding.eyeLensRecyclerView.setHasFixedSize(false);
        binding.eyeLensRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              File folder = new File(getFilesDir() + "/chapri_data/eyelens");

            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    eyelensFiles.add(files[i].getAbsolutePath());
                }
            }
            // Eye lens sorts with 1 and passes 4. Across all categories the comparator numbers run
            // 1 to 12 with no repeat, and the ImageListAdapter numbers run 0 to 9 with no repeat.
            Collections.sort(eyelensFiles,new SortComparator(1));
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, eyelensFiles, 4);
            binding.eyeLensRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try, so a failure in the display folder does not affect the eye lens list
        // filled above, and the reverse.
        try {
              File folder = new File(getFilesDir() + "/chapri_data/eyelensdisplay");
            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    eyelensDisplayFiles.add(files[i].getAbsolutePath());
                }
            }
            // Sorted with 2 but handed to no adapter or view in this method.
            Collections.sort(eyelensDisplayFiles,new SortComparator(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addTattoo
        binding.tattooRecyclerView.setHasFixedSize(false);
        binding.tattooRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              File folder = new File(getFilesDir() + "/chapri_data/tattoo");
            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    tattooFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(tattooFiles,new SortComparator(3));
            // Tattoo alone uses ImageListAdapter2, given 0; 0 is also the beard adapter's number,
            // but for a different adapter class.
            ImageListAdapter2 mAdapter = new ImageListAdapter2(EditPhotoActivity.this, tattooFiles, 0);
            binding.tattooRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addScarf
        binding.scarfRecyclerView.setHasFixedSize(false);
        binding.scarfRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              File folder = new File(getFilesDir() + "/chapri_data/scarf");
            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    scarfFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(scarfFiles,new SortComparator(4));
            // Scarf sorts with 4 and passes 9 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, scarfFiles, 9);
            binding.scarfRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        // region addHeadband
        binding.headbandRecyclerView.setHasFixedSize(false);
        binding.headbandRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
              // The folder is named headbend; the path string must match the folder name on disk
              // letter for letter, or the list stays empty.
              File folder = new File(getFilesDir() + "/chapri_data/headbend");
            File[] files = folder.listFiles();
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    headbandFiles.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(headbandFiles,new SortComparator(5));
            // Headband sorts with 5 and passes 7 to the adapter.
            ImageListAdapter mAdapter = new ImageListAdapter(EditPhotoActivity.this, headbandFiles, 7);
            binding.headbandRecyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion

        binding.backEditButton.setOnClickListener(new EditActionClickListener(this, 0));
        // The three top bar actions use numbers 0, 1 and 2; each listener receives only this
        // activity and its number.
        binding.originalImageButton.setOnClickListener(new EditActionClickListener(this, 1));
        binding.saveImageButton.setOnClickListener(new EditActionClickListener(this, 2));

        // The color panel starts hidden whatever the layout file declares for it.
        binding.colorConstraintLayout.setVisibility(View.GONE);
        // Setting a click listener makes the panel clickable, so taps on its empty area are
        // consumed there instead of reaching the views behind it.
        binding.colorConstraintLayout.setOnClickListener(new StubClickListener(0));
        // The color panel's close button uses number 3.
        binding.closeColorButton.setOnClickListener(new EditActionClickListener(this, 3));

        // The range is set before the progress so that 255 is not clamped to the default maximum
        // of 100; the bar starts at its top end.
        binding.opacitySeekBar.setMax(255);
        binding.opacitySeekBar.setProgress(255);
        // The listener is attached after max and progress are set, so neither setup call reaches
        // it.
        binding.opacitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        // Changes from the color bar go to a FaceDetectCallback built with this activity.
        binding.colorSeekBar.setOnColorChangeListener(new FaceDetectCallback(this));

        // The category tabs use 4 to 12 and then 14 and 15, in the same order as the three tool
        // view lists: hair 4, beard 5, mustache 6, lens 7, goggles 8, cap 9, scarf 10, head band
        // 11, chain 12, earrings 14, tattoo 15.
        binding.hairLayout.setOnClickListener(new EditActionClickListener(this, 4));
        binding.beardLayout.setOnClickListener(new EditActionClickListener(this, 5));
        binding.mustacheLayout.setOnClickListener(new EditActionClickListener(this, 6));
        binding.lensLayout.setOnClickListener(new EditActionClickListener(this, 7));
        binding.gogglesLayout.setOnClickListener(new EditActionClickListener(this, 8));
        binding.capLayout.setOnClickListener(new EditActionClickListener(this, 9));
        binding.scarfLayout.setOnClickListener(new EditActionClickListener(this, 10));
        binding.headBandLayout.setOnClickListener(new EditActionClickListener(this, 11));
        binding.chainLayout.setOnClickListener(new EditActionClickListener(this, 12));

        binding.earringsLayout.setOnClickListener(new EditActionClickListener(this, 14));
        binding.tattooLayout.setOnClickListener(new EditActionClickListener(this, 15));
        // Hair, chain, goggles, cap, earrings, beard and mustache each get a remove and a close
        // button with consecutive numbers, remove first: hair 16 and 17, chain 18 and 19, and so
        // on up to mustache 28 and 29.
        binding.removeHairStyleButton.setOnClickListener(new EditActionClickListener(this, 16));
        binding.hairStyleCloseButton.setOnClickListener(new EditActionClickListener(this, 17));
        binding.removeChainButton.setOnClickListener(new EditActionClickListener(this, 18));
        binding.chainCloseButton.setOnClickListener(new EditActionClickListener(this, 19));
        binding.removeGogglesButton.setOnClickListener(new EditActionClickListener(this, 20));
        binding.gogglesCloseButton.setOnClickListener(new EditActionClickListener(this, 21));
        binding.removeCapButton.setOnClickListener(new EditActionClickListener(this, 22));
        binding.capCloseButton.setOnClickListener(new EditActionClickListener(this, 23));
        binding.removeEarringsButton.setOnClickListener(new EditActionClickListener(this, 24));
        binding.earringsCloseButton.setOnClickListener(new EditActionClickListener(this, 25));
        binding.removeBeardButton.setOnClickListener(new EditActionClickListener(this, 26));
        binding.beardCloseButton.setOnClickListener(new EditActionClickListener(this, 27));
        binding.removeMustacheButton.setOnClickListener(new EditActionClickListener(this, 28));
        binding.mustacheCloseButton.setOnClickListener(new EditActionClickListener(this, 29));
        // The remaining buttons use EditPhotoClickListener, numbered 0 to 6 on their own scale;
        // tattoo has only a close button, number 2, between the eye lens pair 0 and 1 and the
        // scarf pair 3 and 4.
        binding.removeEyeLensButton.setOnClickListener(new EditPhotoClickListener(this, 0));
        binding.eyeLensCloseButton.setOnClickListener(new EditPhotoClickListener(this, 1));
        binding.tattooCloseButton.setOnClickListener(new EditPhotoClickListener(this, 2));
        binding.removeScarfButton.setOnClickListener(new EditPhotoClickListener(this, 3));
        binding.scarfCloseButton.setOnClickListener(new EditPhotoClickListener(this, 4));
        binding.removeHeadbandButton.setOnClickListener(new EditPhotoClickListener(this, 5));
        binding.headbandCloseButton.setOnClickListener(new EditPhotoClickListener(this, 6));

    }

    /**
     * Walks every direct child of editorLayout, calls deselect on it, then forgets the selected
     * sticker. A child that is not a PhotoTileView fails the cast; the exception is printed and
     * the loop moves to the next child, so the method always reaches the end and leaves
     * selectedStickerView null. With no children it only clears the field.
     */
    public final void clearSelection() {
        // getChildCount is read again on each pass; the loop itself adds or removes no children.
        for (int i = 0; i < binding.editorLayout.getChildCount(); i++) {
            try {
                ((PhotoTileView) binding.editorLayout.getChildAt(i)).deselect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        selectedStickerView = null;
    }

    /**
     * Filled in onCreate in tool position order; the initializer runs at construction, so the list
     * exists before onCreate adds to it.
     */
    public final ArrayList<ImageView> toolIconViews = new ArrayList<>();
    public final ArrayList<ImageView> toolActiveViews = new ArrayList<>();
    public final ArrayList<TextView> toolLabelViews = new ArrayList<>();
    /**
     * Starts at -1, which matches no tool position in the three view lists.
     */
    public int selectedToolIndex = -1;
    public long lastClickTime = 0;
    public boolean isPanelVisible = false;

    /**
     * Puts one tool in its selected state and every other tool in its resting state. The loop
     * bound comes from toolActiveViews and the same index reads toolIconViews and toolLabelViews,
     * so all three lists must keep the same length. With -1 or any number outside 0 to 10 no
     * position matches and all eleven tools are reset. Example: selectedIndex 3 animates the lens
     * title in and the lens icon out, shows lensIndicatorImage, and resets positions 0 to 2 and 4
     * to 10.
     */
    public final void animateToolSelection(int selectedIndex) {
        for (int index = 0; index < toolActiveViews.size(); index++) {
            // Only the matching position animates; every other position takes the plain reset in
            // the else branch.
            if (selectedIndex == index) {
                View labelView = toolLabelViews.get(index);
                // Fade and slide both last 280 ms and run together in one set.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(280);
                // TranslateAnimation takes from-x, to-x, from-y, to-y; the title starts one own
                // height below its place and rises into it, so a 48 pixel tall title starts 48
                // pixels down. A height of 0, as before layout, gives the slide no distance and
                // only the fade shows.
                TranslateAnimation slideUp = new TranslateAnimation(0.0f, 0.0f, labelView.getHeight(), 0.0f);
                slideUp.setDuration(280);
                // true makes the animations in the set share the set's interpolator.
                AnimationSet animSet1 = new AnimationSet(true);
                animSet1.addAnimation(fadeIn);
                animSet1.addAnimation(slideUp);
                labelView.startAnimation(animSet1);
                // The title is made visible right after its animation starts; a GONE view would
                // not be drawn, so the fade would not be seen.
                labelView.setVisibility(View.VISIBLE);

                // The active icon for the same position leaves while the title enters.
                View activeView = toolActiveViews.get(index);
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(280);
                // Moves up by its own height while fading out, the same upward direction the title
                // takes as it enters from below.
                TranslateAnimation slideDown = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (-activeView.getHeight()));
                slideDown.setDuration(280);
                AnimationSet animSet2 = new AnimationSet(true);
                animSet2.addAnimation(fadeOut);
                animSet2.addAnimation(slideDown);
                activeView.startAnimation(animSet2);
                // The HideOnAnimationEnd object wraps the active view; nothing else in this branch
                // changes that view's visibility.
                animSet2.setAnimationListener(new HideOnAnimationEnd(activeView));

                // The indicator appears at once, without animation, alongside the two animated
                // views.
                toolIconViews.get(index).setVisibility(View.VISIBLE);
            } else {
                // Resting state: indicator hidden, icon shown, title hidden. These are plain
                // visibility changes with no animation, so a previously selected tool snaps back
                // immediately.
                toolIconViews.get(index).setVisibility(View.GONE);
                toolActiveViews.get(index).setVisibility(View.VISIBLE);
                toolLabelViews.get(index).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the panel for one tool position and hides the other ten; positions match the tool view
     * lists, 0 hair through 10 tattoo. A panel is hidden only when it is VISIBLE and shown only
     * when it is GONE, so one left INVISIBLE stays as it is either way. Any number outside 0 to 10
     * changes nothing. Asking for an already visible panel leaves it visible; the method never
     * toggles a panel off.
     */
    public final void showPanel(int panelIndex) {
        // Position 0: every panel except the hairstyle one is set to GONE if visible, then the
        // hairstyle panel is shown.
        if (panelIndex == 0) {
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Checked last, after the other ten are hidden, as in every branch.
            if (binding.hairStyleConstraintLayout.getVisibility() == View.GONE) {
                binding.hairStyleConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 1) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 1 ends by showing the beard panel.
            if (binding.beardConstraintLayout.getVisibility() == View.GONE) {
                binding.beardConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 2) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 2 ends by showing the mustache panel.
            if (binding.mustacheConstraintLayout.getVisibility() == View.GONE) {
                binding.mustacheConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 3) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 3 shows the eye lens panel, whose close button is wired to
            // EditPhotoClickListener 1 in onCreate.
            if (binding.eyeLensConstraintLayout.getVisibility() == View.GONE) {
                binding.eyeLensConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 4) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 4 ends by showing the goggles panel.
            if (binding.gogglesConstraintLayout.getVisibility() == View.GONE) {
                binding.gogglesConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 5) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            // Here the goggles check comes after scarf and headband; the order has no effect,
            // since each step only sets one panel's visibility.
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 5 ends by showing the cap panel.
            if (binding.capConstraintLayout.getVisibility() == View.GONE) {
                binding.capConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 6) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 6 ends by showing the scarf panel.
            if (binding.scarfConstraintLayout.getVisibility() == View.GONE) {
                binding.scarfConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 7) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 7 ends by showing the headband panel.
            if (binding.headbandConstraintLayout.getVisibility() == View.GONE) {
                binding.headbandConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 8) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 8 shows the chain panel; the chain tab's click number in onCreate is 12, so
            // click numbers and these positions are separate scales.
            if (binding.chainConstraintLayout.getVisibility() == View.GONE) {
                binding.chainConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 9) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.tattooConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.tattooConstraintLayout.setVisibility(View.GONE);
            }
            // Position 9 ends by showing the earring panel.
            if (binding.earringConstraintLayout.getVisibility() == View.GONE) {
                binding.earringConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (panelIndex == 10) {
            if (binding.hairStyleConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.hairStyleConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.beardConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.beardConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.mustacheConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.mustacheConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.eyeLensConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.eyeLensConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.gogglesConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.gogglesConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.capConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.capConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.scarfConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.scarfConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.headbandConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.headbandConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.chainConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.chainConstraintLayout.setVisibility(View.GONE);
            }
            if (binding.earringConstraintLayout.getVisibility() == View.VISIBLE) {
                binding.earringConstraintLayout.setVisibility(View.GONE);
            }
            // Position 10 shows the tattoo panel in the last branch; any larger number falls
            // through every branch untouched.
            if (binding.tattooConstraintLayout.getVisibility() == View.GONE) {
                binding.tattooConstraintLayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
