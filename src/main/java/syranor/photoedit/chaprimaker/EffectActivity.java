/*
 * Hosts a photo editing screen with sticker, text sticker and filter panels over a preview image.
 * onCreate builds the view binding from the inflated layout and takes the static sharedBitmap as
 * the image to edit. It fills two horizontal lists from sticker and font files under the app's
 * files directory, then attaches click, touch, tab and seek bar listeners that are handed this
 * activity. Text stickers are entered through showAddTextDialog, which reads the static
 * sharedTextItem when isEditingText is set. clearTextStickerFocus and clearStickerSelections reset
 * sticker views placed directly in the root layout, and applyBrightness returns a new
 * colour-adjusted bitmap without changing its input.
 */
package syranor.photoedit.chaprimaker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.EditorHost;
import app.core.EffectTabListener;
import app.tasks.SortComparator;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.color_seekbar.ColorSeekBar;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import app.photoedit.ui.ActionClickListener;
import app.photoedit.ui.EffectClickListener;
import app.photoedit.ui.LayoutReadyListener;
import app.photoedit.ui.SeekBarListener;
import app.photoedit.ui.TextConfirmListener;
import app.photoedit.ui.TextStickerView;
import app.photoedit.ui.TextStyleAdapter;
import app.photoedit.ui.ViewTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import listeners.ColorChangeHandler;

import binding.DialogGoBackBinding;

import editphoto.ui.EditorPanelBinding;

import sticker.PhotoTileView;

import util.ViewBinder;

public class EffectActivity extends EditorHost {
    /**
     * Created with the activity itself and added to the back dispatcher once in onCreate, after
     * the content view is set.
     */
    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 4);

    /**
     * Static, and cleared when the screen is destroyed. It must be non-null whenever
     * isEditingText is true, because showAddTextDialog reads its text.
     */
    public static TextStickerView sharedTextItem;
    /**
     * Static input image: onCreate copies this reference into currentBitmap and shows it in the
     * preview only when it is non-null, so it has to be assigned before this screen is created for
     * anything to appear.
     */
    public static Bitmap sharedBitmap;
    public EditorPanelBinding binding;
    public boolean isEditingText = false;
    public String currentText;
    public Bitmap currentBitmap;
    public TextStyleAdapter typefaceAdapter;
    public PhotoTileView selectedSticker;
    public int pos = -1;
    public ArrayList stickerPaths;
    public ArrayList typefaces;
    public ArrayList effectPaths;
    public int selectedPos = 0;
    public boolean isSuit;
    public ProgressDialog progressDialog;
    public Bitmap originalBitmap;
    public int contrastValue, saturationValue;
    public boolean isFilterApplied = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The window draws its own status bar background and makes it transparent, so the
        // header_bg drawable set as the window background shows behind the status bar.
        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(background);

        // Inflated without a parent; each required child is then looked up by id, and a missing
        // one throws before the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_effect, null, false);
        ImageView btnBackEffect = requireView(view, R.id.btnBackEffect);
        ImageView btnCloseFilter = requireView(view, R.id.btnCloseFilter);
        ImageView btnSaveImage = requireView(view, R.id.btnSaveImage);
        ImageView btnStickerClose = requireView(view, R.id.btnStickerClose);
        ImageView btnTxtStickerClose = requireView(view, R.id.btnTxtStickerClose);
        ConstraintLayout conFilter = requireView(view, R.id.conFilter);
        ConstraintLayout conMenu = requireView(view, R.id.conMenu);
        ConstraintLayout conSticker = requireView(view, R.id.conSticker);
        ConstraintLayout conTextSticker = requireView(view, R.id.conTextSticker);
        AnimatedBottomBar effectMenu = requireView(view, R.id.effect_menu);
        ImageView imgPhoto = requireView(view, R.id.imgPhoto);
        RecyclerView recySticker = requireView(view, R.id.recySticker);
        RecyclerView recyTypeFace = requireView(view, R.id.recyTypeFace);
        RelativeLayout rlSuitFrame = requireView(view, R.id.rlSuitFrame);
        SeekBar seekBarBrightness = requireView(view, R.id.seekBarBrightness);
        SeekBar seekBarContrast = requireView(view, R.id.seekBarContrast);
        SeekBar seekBarSaturation = requireView(view, R.id.seekBarSaturation);
        Toolbar toolBarEffect = requireView(view, R.id.toolBarEffect);
        ColorSeekBar txtColorSeekbar = requireView(view, R.id.txtColorSeekbar);
        // The inflated root must be a ConstraintLayout, or the cast throws; the same object
        // becomes both the binding root and the content view.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new EditorPanelBinding(rootLayout, btnBackEffect, btnCloseFilter, btnSaveImage, btnStickerClose,
                btnTxtStickerClose, conFilter, conSticker, conTextSticker, effectMenu, imgPhoto, recySticker,
                recyTypeFace, rlSuitFrame, seekBarBrightness, seekBarContrast, seekBarSaturation, txtColorSeekbar);
        setContentView(rootLayout);

        // An absent extra reads as false.
        isSuit = getIntent().getBooleanExtra("isSuit", false);

        getBackDispatcher().addCallback(backCallback);

        getWindowManager().getDefaultDisplay().getSize(new Point());
        stickerPaths = new ArrayList();
        typefaces = new ArrayList();
        effectPaths = new ArrayList();


        // Same object as sharedBitmap, not a copy, and null when no image was shared.
        currentBitmap = sharedBitmap;


        // The listener is called back when the root's view tree is laid out, which is after view
        // sizes are known.
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 1));

        binding.stickerList.setHasFixedSize(false);
        binding.stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
            // listFiles returns null when the directory is absent or unreadable; the path list
            // then stays empty but is still sorted and handed to the adapter, so the sticker list
            // shows nothing.
            File directory = new File(getFilesDir() + "/chapri_data/Sticker");
            final File[] files = directory.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    stickerPaths.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(stickerPaths, new SortComparator(13));

            // The same adapter class serves both lists: the last argument selects mode 1 here with
            // path strings, and mode 0 below with Typeface objects.
            TextStyleAdapter adapter = new TextStyleAdapter(this, stickerPaths, 1);
            binding.stickerList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList fontPaths = new ArrayList();
        try {
            File directory = new File(getFilesDir() + "/chapri_data/typeface");
            final File[] files = directory.listFiles();
            if (files != null) {
                Arrays.stream(files).sorted();
                for (int i = 0; i < files.length; i++) {
                    fontPaths.add(files[i].getAbsolutePath());
                }
            }
            Collections.sort(fontPaths, new SortComparator(14));
            for (int i = 0; i < fontPaths.size(); i++) {
                // Paths are sorted before loading, so typefaces[i] matches the i-th sorted path.
                // If createFromFile throws for any file, the remaining fonts and the typeface
                // adapter setup are skipped, while fonts loaded before it stay in typefaces.
                Typeface typeface = Typeface.createFromFile((String) fontPaths.get(i));
                typefaces.add(typeface);
            }
            binding.typefaceList.setHasFixedSize(false);
            binding.typefaceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            typefaceAdapter = new TextStyleAdapter(this, typefaces, 0);
            binding.typefaceList.setAdapter(typefaceAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a shared bitmap the preview keeps whatever image the layout gives it.
        if (sharedBitmap != null) {
            binding.previewImage.setImageBitmap(sharedBitmap);
        }
        // The root and each of the three panels get their own ViewTouchListener instance built
        // with the same mode.
        binding.root.setOnTouchListener(new ViewTouchListener(1, this));
        binding.stickerPanel.setOnTouchListener(new ViewTouchListener(1, this));
        binding.textStickerPanel.setOnTouchListener(new ViewTouchListener(1, this));
        binding.filterPanel.setOnTouchListener(new ViewTouchListener(1, this));
        // The EffectClickListener instances differ only by index, wired here as 0 back, 1 save, 2
        // close sticker, 3 close text sticker and 4 close filter.
        binding.backButton.setOnClickListener(new EffectClickListener(this, 0));
        binding.saveButton.setOnClickListener(new EffectClickListener(this, 1));
        binding.closeStickerButton.setOnClickListener(new EffectClickListener(this, 2));
        binding.colorSeekBar.setOnColorChangeListener(new ColorChangeHandler(7));
        binding.closeTextStickerButton.setOnClickListener(new EffectClickListener(this, 3));
        binding.closeFilterButton.setOnClickListener(new EffectClickListener(this, 4));

        // Unlike the file-based fonts above, this load sits outside any try block, so a missing
        // asset ends onCreate with an exception.
        binding.bottomBar.setTypeface(Typeface.createFromAsset(getAssets(), "Lexend-Medium.ttf"));


        // Handle the tab selection
        binding.bottomBar.setOnTabSelectListener(new EffectTabListener(this));

        // The three sliders get separate SeekBarListener instances created with the same mode.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        binding.contrastSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        binding.saturationSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The text item belongs to this screen's views, so it is let go with them.
        sharedTextItem = null;
    }

    // Finds a child view by id and fails with the missing resource name if it is absent.
    @SuppressWarnings("unchecked")
    private static <V extends View> V requireView(View root, int id) {
        V child = (V) ViewBinder.findChildViewById(root, id);
        if (child == null) {
            // getResourceName itself throws when the id is not a valid resource, replacing this
            // message.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    public final void showAddTextDialog(EffectActivity activity) {

        // The dialog takes the passed activity as its context, while inflation and the button
        // listeners use this instance.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not dismiss it, so it stays open until code dismisses
        // it, such as the listeners handed the dialog below.
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_text_sticker, null, false);
        ImageView btnCloseDl = requireView(view, R.id.btnCloseDl);
        ImageView btnOkText = requireView(view, R.id.btnOkText);
        EditText edtEnterText = requireView(view, R.id.edtEnterText);
        MediumTextView txtAddTextTitle = requireView(view, R.id.txtAddTextTitle);
        DialogGoBackBinding dialogaddtext = new DialogGoBackBinding((RelativeLayout) view, btnCloseDl, btnOkText,
                edtEnterText, txtAddTextTitle, 1);
        dialog.setContentView(dialogaddtext.getRoot());
        ((MediumTextView) dialogaddtext.titleText).setText("Add Text");
        ((EditText) dialogaddtext.editText).requestFocus();

        // Together with the focus request on the text field, this asks for the keyboard to appear
        // when the dialog window shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Edit mode relabels the title and pre-fills the field from sharedTextItem, placing the
        // cursor at the end: for a 5-character text, setSelection(5) puts it after the last
        // character.
        if (isEditingText) {
            ((MediumTextView) dialogaddtext.titleText).setText("Update Text");
            ((EditText) dialogaddtext.editText).setText(sharedTextItem.getstring());
            ((EditText) dialogaddtext.editText).setSelection(sharedTextItem.getstring().length());

        }
        ((ImageView) dialogaddtext.btnOk).setOnClickListener(new TextConfirmListener(this, dialogaddtext, dialog));
        ((ImageView) dialogaddtext.btnClose).setOnClickListener(new ActionClickListener(this, 2, dialog));
        // dimAmount 0.98 darkens the screen behind the dialog almost fully; the attributes are
        // fetched, changed and set back so the window applies the new value.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.98f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public final void clearTextStickerFocus() {
        // Only direct children of the root are examined; text stickers nested inside other views
        // are left as they are.
        int childCount = binding.root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (binding.root.getChildAt(i) instanceof TextStickerView) {
                // The view is looked up again through the activity by its id, which returns the
                // first view with that id in the whole hierarchy.
                TextStickerView textView = findViewById(binding.root.getChildAt(i).getId());
                // Hides the ring and the four handle buttons and makes the inner text view
                // non-focusable, non-clickable and cursorless, so it no longer takes input.
                textView.outRing.setVisibility(View.GONE);
                textView.closeButton.setVisibility(View.INVISIBLE);
                textView.rotateButton.setVisibility(View.INVISIBLE);
                textView.zoomButton.setVisibility(View.INVISIBLE);
                textView.editTextButton.setVisibility(View.INVISIBLE);
                textView.textView.setFocusable(false);
                textView.textView.setFocusableInTouchMode(false);
                textView.textView.setClickable(false);
                textView.textView.setSelected(false);
                textView.textView.setCursorVisible(false);
                // Hides the keyboard with flag 2 (HIDE_NOT_ALWAYS). When no view has focus,
                // getCurrentFocus returns null and the resulting exception is swallowed. This runs
                // once for each text sticker found.
                try {
                    ((InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                } catch (Exception e) {

                }
            }
        }
    }

    public final void clearStickerSelections() {
        // Every root child is cast to PhotoTileView, and any other child throws
        // ClassCastException, which is printed and skipped. A root holding one image view and two
        // stickers therefore logs one exception and deselects two stickers.
        for (int j = 0; j < binding.root.getChildCount(); j++) {
            try {
                PhotoTileView stickerView = (PhotoTileView) binding.root.getChildAt(j);
                stickerView.deselect();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared after the loop even when no sticker was found.
        selectedSticker = null;
    }

    /**
     * The 4x5 matrix sets each of red, green and blue to channel × brightness + 1 on the 0–255
     * scale and passes alpha through. For brightness 1.2, a red of 100 becomes 121, and a red of
     * 220 would be 265 but is clamped to 255. Brightness 1 raises each channel by one step only.
     */
    public final Bitmap applyBrightness(Bitmap originalBitmap, float brightness) {
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                brightness, 0, 0, 0, 1,
                0, brightness, 0, 0, 1,
                0, 0, brightness, 0, 1,
                0, 0, 0, 1, 0
        });
        // The parameter hides the originalBitmap field, which is not read here. Drawing onto a new
        // bitmap of the same size and config leaves the input only read and gives the caller a
        // separate result.
        Bitmap adjustedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(adjustedBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        return adjustedBitmap;
    }

}
