/*
 * Builds the photo eraser screen by inflating activity_erase_photo and checking that each required
 * child view exists, in a fixed order. The views are packed into an AppComponent held in binding,
 * and the root then becomes the content view. Touch, click, seek-bar, layout and tab-select
 * listeners are each built with a small integer code and this activity: 2 for touch, seek and
 * layout, 1 for clicks, 7 for tabs. The state fields are public, so code outside the class can
 * read and change them. Static bitmaps carry images in from other screens without going through
 * the Intent.
 */
package syranor.photoedit.chaprimaker;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import app.core.EditorHost;

import java.util.ArrayList;

import app.photoedit.ui.ClickDispatcher;
import eraser.EraseView;
import app.photoedit.ui.LayoutReadyListener;
import app.photoedit.ui.ViewTouchListener;
import app.photoedit.ui.SeekBarListener;

import app.editor.MultiTypeHandler;

import editphoto.ui.AppComponent;

import util.ViewBinder;

/**
 * Screen for erasing parts of a photo, with undo/redo buttons and auto/magic clear panels.
 */
public class ErasePhotoActivity extends EditorHost {
    /**
     * A static slot, so a bitmap stored here outlives any one activity instance and stays set
     * until something reassigns it; nothing in this class reads or clears it.
     */
    public static Bitmap pendingBitmap = null;
    /**
     * Static handoff slot. When it is non-null at creation it is copied by reference into
     * SuitEditActivity.pendingMaskBitmap. When it is null, that field is left as it was.
     */
    public static Bitmap suitBitmap = null;
    /**
     * Assigned only on the success path of onCreate, after all required views were found; before
     * that it is null.
     */
    public AppComponent binding;
    public EraseView eraseHelper;
    /**
     * Plain flags that start false on every new instance; onCreate does not change them.
     */
    public boolean isEraseEnabled = false;
    public Bitmap maskBitmap;
    public boolean isMagicClear = false;
    public ProgressDialog progressDialog;
    /**
     * Filled from the "suitPos" Intent extra, which defaults to 0 when the extra is absent.
     */
    public int suitPos;
    public boolean isSuit;
    /**
     * A raw list, so element types are not checked at compile time. Both lists are final: they are
     * mutated in place, never replaced, which keeps the alias fields declared just below pointing
     * at the same objects.
     */
    public final ArrayList undoStack = new ArrayList<>();
    /**
     * Shares its object with redoHistory, so an item added through either name is seen through the
     * other.
     */
    public final ArrayList redoStack = new ArrayList<>();
    // The names the eraser code reads them by.
    public final ArrayList undoHistory = undoStack, redoHistory = redoStack;
    public long lastClickTime = 0L;
    public boolean isProcessing = false;

    /**
     * Every lookup first stores its view id in id, then nests one level deeper only if the view
     * was found. Any missing view drops control out of all the nested blocks to the throw at the
     * end, with id naming that view; only when all 27 lookups succeed does it reach the early
     * return.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before this activity uses its window or
        // content, and fails the activity if it is skipped.
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        // The header drawable is fetched through the application context and becomes the whole
        // window's background further down.
        Drawable bg = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        // Integer.MIN_VALUE is the 0x80000000 bit, the value of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        // Without it the status bar color set on the next line is not drawn.
        window.addFlags(Integer.MIN_VALUE);
        // A transparent status bar lets the header_bg window background show through behind it.
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(bg);
        
        // Inflated with no parent and attachToRoot false, so the tree is not attached yet;
        // setContentView attaches it once every required view has been confirmed.
        View view = getLayoutInflater().inflate(R.layout.activity_erase_photo, null, false);
        
        // id of the view being looked up, reported if it is missing
        int id = R.id.animBottomBar;
        // ViewBinder.findChild returning null is treated as the view being absent, which leads to
        // the exception below.
        AnimatedBottomBar animBottomBar = (AnimatedBottomBar) ViewBinder.findChild(view, R.id.animBottomBar);
        if (animBottomBar != null) {
            id = R.id.btnBackErase;
            ImageView btnBackErase = (ImageView) ViewBinder.findChild(view, R.id.btnBackErase);
            if (btnBackErase != null) {
                id = R.id.btnCloseAutoClear;
                ImageView btnCloseAutoClear = (ImageView) ViewBinder.findChild(view, R.id.btnCloseAutoClear);
                if (btnCloseAutoClear != null) {
                    id = R.id.btnCloseErase;
                    ImageView btnCloseErase = (ImageView) ViewBinder.findChild(view, R.id.btnCloseErase);
                    if (btnCloseErase != null) {
                        id = R.id.btnCloseMagicClear;
                        ImageView btnCloseMagicClear = (ImageView) ViewBinder.findChild(view, R.id.btnCloseMagicClear);
                        if (btnCloseMagicClear != null) {
                            id = R.id.btnRedo;
                            ImageView btnRedo = (ImageView) ViewBinder.findChild(view, R.id.btnRedo);
                            if (btnRedo != null) {
                                id = R.id.btnSaveErase;
                                ImageView btnSaveErase = (ImageView) ViewBinder.findChild(view, R.id.btnSaveErase);
                                if (btnSaveErase != null) {
                                    id = R.id.btnUndo;
                                    ImageView btnUndo = (ImageView) ViewBinder.findChild(view, R.id.btnUndo);
                                    if (btnUndo != null) {
                                        id = R.id.constraint_Aclear;
                                        ConstraintLayout constraintAclear = (ConstraintLayout) ViewBinder.findChild(view, R.id.constraint_Aclear);
                                        if (constraintAclear != null) {
                                            id = R.id.constraint_erase;
                                            ConstraintLayout constraintErase = (ConstraintLayout) ViewBinder.findChild(view, R.id.constraint_erase);
                                            if (constraintErase != null) {
                                                id = R.id.constraintLayout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChild(view, R.id.constraintLayout);
                                                if (constraintLayout != null) {
                                                    id = R.id.constraint_Mclear;
                                                    ConstraintLayout constraintMclear = (ConstraintLayout) ViewBinder.findChild(view, R.id.constraint_Mclear);
                                                    if (constraintMclear != null) {
                                                        id = R.id.flPage;
                                                        FrameLayout flPage = (FrameLayout) ViewBinder.findChild(view, R.id.flPage);
                                                        if (flPage != null) {
                                                            id = R.id.imageErase;
                                                            ImageView imageErase = (ImageView) ViewBinder.findChild(view, R.id.imageErase);
                                                            if (imageErase != null) {
                                                                id = R.id.imgPhoto;
                                                                ImageView imgPhoto = (ImageView) ViewBinder.findChild(view, R.id.imgPhoto);
                                                                if (imgPhoto != null) {
                                                                    id = R.id.llAutoClear;
                                                                    ConstraintLayout llAutoClear = (ConstraintLayout) ViewBinder.findChild(view, R.id.llAutoClear);
                                                                    if (llAutoClear != null) {
                                                                        id = R.id.llBottom;
                                                                        LinearLayout llBottom = (LinearLayout) ViewBinder.findChild(view, R.id.llBottom);
                                                                        if (llBottom != null) {
                                                                            id = R.id.llErase;
                                                                            ConstraintLayout llErase = (ConstraintLayout) ViewBinder.findChild(view, R.id.llErase);
                                                                            if (llErase != null) {
                                                                                id = R.id.llMagicClear;
                                                                                ConstraintLayout llMagicClear = (ConstraintLayout) ViewBinder.findChild(view, R.id.llMagicClear);
                                                                                if (llMagicClear != null) {
                                                                                    id = R.id.sbAutoClear;
                                                                                    SeekBar sbAutoClear = (SeekBar) ViewBinder.findChild(view, R.id.sbAutoClear);
                                                                                    if (sbAutoClear != null) {
                                                                                        id = R.id.sbMagicClearOffset;
                                                                                        SeekBar sbMagicClearOffset = (SeekBar) ViewBinder.findChild(view, R.id.sbMagicClearOffset);
                                                                                        if (sbMagicClearOffset != null) {
                                                                                            id = R.id.sbMagicClearRadius;
                                                                                            SeekBar sbMagicClearRadius = (SeekBar) ViewBinder.findChild(view, R.id.sbMagicClearRadius);
                                                                                            if (sbMagicClearRadius != null) {
                                                                                                id = R.id.sbOffset;
                                                                                                SeekBar sbOffset = (SeekBar) ViewBinder.findChild(view, R.id.sbOffset);
                                                                                                if (sbOffset != null) {
                                                                                                    id = R.id.sbSize;
                                                                                                    SeekBar sbSize = (SeekBar) ViewBinder.findChild(view, R.id.sbSize);
                                                                                                    if (sbSize != null) {
                                                                                                        id = R.id.textView_RadiusMagic;
                                                                                                        MediumTextView textViewRadiusMagic = (MediumTextView) ViewBinder.findChild(view, R.id.textView_RadiusMagic);
                                                                                                        if (textViewRadiusMagic != null) {
                                                                                                            id = R.id.toolBarErase;
                                                                                                            Toolbar toolBarErase = (Toolbar) ViewBinder.findChild(view, R.id.toolBarErase);
                                                                                                            if (toolBarErase != null) {
                                                                                                                id = R.id.txtTitleEraseRestore;
                                                                                                                MediumTextView txtTitleEraseRestore = (MediumTextView) ViewBinder.findChild(view, R.id.txtTitleEraseRestore);
                                                                                                                if (txtTitleEraseRestore != null) {
                                                                                                                    // The layout's root must be a ConstraintLayout. Any
                                                                                                                    // other root type fails here with a
                                                                                                                    // ClassCastException rather than the missing-view
                                                                                                                    // exception.
                                                                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                                                    // The views are passed by position, so the order
                                                                                                                    // must match the AppComponent constructor. Swapping
                                                                                                                    // two arguments of the same type would still compile
                                                                                                                    // but wire the wrong views.
                                                                                                                    binding = new AppComponent(rootView, animBottomBar, btnBackErase, btnCloseAutoClear, btnCloseErase, btnCloseMagicClear, btnRedo, btnSaveErase, btnUndo, constraintAclear, constraintLayout, constraintMclear, flPage, imageErase, imgPhoto, llAutoClear, llBottom, llErase, llMagicClear, sbAutoClear, sbMagicClearOffset, sbMagicClearRadius, sbOffset, sbSize, textViewRadiusMagic, toolBarErase, txtTitleEraseRestore);
                                                                                                                    // Runs only after every lookup succeeded, so the
                                                                                                                    // screen is never shown with a required view absent.
                                                                                                                    setContentView(rootView);
                                                                                                                    // backPressedCallback is an instance field
                                                                                                                    // initializer, which Java runs during construction,
                                                                                                                    // so it is already non-null here even though it is
                                                                                                                    // declared further down.
                                                                                                                    getBackDispatcher().addCallback(backPressedCallback);
                                                                                                                    
                                                                                                                    // With no "suitPos" extra this is 0.
                                                                                                                    suitPos = getIntent().getIntExtra("suitPos", 0);
                                                                                                                    // Traced: if the extra is true, isSuit takes true;
                                                                                                                    // if it is false or absent, the branch below sets it
                                                                                                                    // to true. After these lines isSuit is true in both
                                                                                                                    // cases.
                                                                                                                    boolean sIsSuit = getIntent().getBooleanExtra("isSuit", false);
                                                                                                                    isSuit = sIsSuit;
                                                                                                                    if (!sIsSuit) {
                                                                                                                        isSuit = true;
                                                                                                                    }
                                                                                                                    // A null suitBitmap leaves the SuitEditActivity
                                                                                                                    // field untouched rather than clearing it.
                                                                                                                    if (suitBitmap != null) {
                                                                                                                        SuitEditActivity.pendingMaskBitmap = suitBitmap;
                                                                                                                    }
                                                                                                                    // Each panel gets its own listener instance, all
                                                                                                                    // with code 2 and this activity.
                                                                                                                    binding.llErase.setOnTouchListener(new ViewTouchListener(2, this));
                                                                                                                    binding.llAutoClear.setOnTouchListener(new ViewTouchListener(2, this));
                                                                                                                    binding.llMagicClear.setOnTouchListener(new ViewTouchListener(2, this));
                                                                                                                    // getClickListener builds a fresh ClickDispatcher on
                                                                                                                    // every call, so each of the seven buttons holds a
                                                                                                                    // separate instance, all with code 1.
                                                                                                                    binding.btnBackErase.setOnClickListener(getClickListener());
                                                                                                                    binding.btnUndo.setOnClickListener(getClickListener());
                                                                                                                    binding.btnRedo.setOnClickListener(getClickListener());
                                                                                                                    binding.btnSaveErase.setOnClickListener(getClickListener());
                                                                                                                    binding.btnCloseErase.setOnClickListener(getClickListener());
                                                                                                                    binding.btnCloseAutoClear.setOnClickListener(getClickListener());
                                                                                                                    binding.btnCloseMagicClear.setOnClickListener(getClickListener());
                                                                                                                    // Unlike ViewTouchListener, SeekBarListener takes
                                                                                                                    // the activity first and the code second. All five
                                                                                                                    // seek bars get their own instance with code 2.
                                                                                                                    binding.sbSize.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                                                                                                                    binding.sbOffset.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                                                                                                                    binding.sbAutoClear.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                                                                                                                    binding.sbMagicClearRadius.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                                                                                                                    binding.sbMagicClearOffset.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                                                                                                                    // Both history lists are empty at this point, so
                                                                                                                    // undo and redo start disabled and show their
                                                                                                                    // unpressed icons.
                                                                                                                    binding.btnUndo.setEnabled(false);
                                                                                                                    binding.btnUndo.setImageResource(R.drawable.undo_unpress);
                                                                                                                    binding.btnRedo.setEnabled(false);
                                                                                                                    binding.btnRedo.setImageResource(R.drawable.redo_unpress);
                                                                                                                    // The global layout listener on flPage runs after a
                                                                                                                    // layout pass, when the frame has measured sizes.
                                                                                                                    binding.flPage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 2));
                                                                                                                    // Typeface.createFromAsset throws a RuntimeException
                                                                                                                    // if the font file is missing from assets, and that
                                                                                                                    // would abort onCreate here.
                                                                                                                    binding.animBottomBar.setTypeface(Typeface.createFromAsset(getAssets(), "Lexend-SemiBold.ttf"));
                                                                                                                    // The tab handler gets code 7 and this activity.
                                                                                                                    binding.animBottomBar.setOnTabSelectListener(new MultiTypeHandler(7, this));
                                                                                                                    // The early return keeps the success path from
                                                                                                                    // reaching the missing-view throw below.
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
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one not found. getResourceName
        // gives the full package:type/name form, so a missing btnRedo yields a message ending in
        // id/btnRedo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Created with this activity, enabled set to true and code 5. As a field initializer it exists
     * before onCreate registers it.
     */
    public final TypedBackCallback backPressedCallback = new TypedBackCallback(this, true, 5);

    /**
     * Returns a new instance on each call rather than a shared one.
     */
    public final ClickDispatcher getClickListener() {
        return new ClickDispatcher(1, this);
    }
}
