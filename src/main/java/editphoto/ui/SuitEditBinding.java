/*
 * Inflates activity_suit_edit and resolves its thirty child views once, in the constructor, so a
 * SuitEditBinding exists only when every one of them was found. The fields follow the screen's
 * structure: toolbar, editor frame, the tool panels and the bottom bar. inflate is the only public
 * entry point, because the constructor is private.
 */
package editphoto.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;

import util.ViewBinder;

/**
 * Holds one final reference per bound view of R.layout.activity_suit_edit, under the names
 * SuitEditActivity uses. inflate fails with a NullPointerException naming the first missing view.
 */
public final class SuitEditBinding {
    /**
     * The inflated layout itself; it is never looked up, so it is the one field a missing ID
     * cannot affect.
     */
    @NonNull
    public final ConstraintLayout rootView;

    // Toolbar: back, title, flip / lock (editor) or undo / redo (erase), done.
    public final ImageView btnBackEditor;
    public final TextView titleText;
    /**
     * All four toolbar buttons are bound at once, so each field is non-null in both modes.
     */
    public final ImageView btnFlipImp;
    public final ImageView btnLock;
    public final ImageView btnUndoErase;
    public final ImageView btnRedoErase;
    public final ImageView btnFinishEditor;

    // Editor frame: background, the layout holding the EraserView, the suit on top, and the
    // lock layer over them; the placeholder shows until the first layout pass.
    public final FrameLayout flEditor;
    public final ImageView imgBackground;
    public final FrameLayout editorLayout;
    public final ImageView imgSuit;
    public final View lockLayer;
    public final FrameLayout placeholderLayout;

    // Panels, in tab order: suit, erase, background, filter.
    public final LinearLayout llSuit;
    public final RecyclerView recySuit;
    public final ImageView btnCloseSuit;
    public final LinearLayout llErase;
    public final SeekBar sbSize;
    public final SeekBar sbOffset;
    public final ImageView btnCancelErase;
    public final ConstraintLayout conBg;
    public final RecyclerView recyBackground;
    public final ImageView btnSelectBg;
    public final ImageView btnCloseBg;
    public final ConstraintLayout conFilter;
    public final SeekBar sbBrightness;
    public final SeekBar sbContrast;
    public final SeekBar sbSaturation;
    public final ImageView btnCloseFilter;

    public final AnimatedBottomBar suitEditMenu;

    /**
     * Each find call throws on a missing view, so the first absent ID in this order (btnBackEditor
     * first, suitEditMenu last) aborts construction and no partial binding escapes.
     */
    private SuitEditBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        btnBackEditor = find(rootView, R.id.btnBackEditor);
        titleText = find(rootView, R.id.titleText);
        btnFlipImp = find(rootView, R.id.btnFlipImp);
        btnLock = find(rootView, R.id.btnLock);
        btnUndoErase = find(rootView, R.id.btnUndoErase);
        btnRedoErase = find(rootView, R.id.btnRedoErase);
        btnFinishEditor = find(rootView, R.id.btnFinishEditor);
        flEditor = find(rootView, R.id.flEditor);
        imgBackground = find(rootView, R.id.imgBackground);
        editorLayout = find(rootView, R.id.editorLayout);
        imgSuit = find(rootView, R.id.imgSuit);
        lockLayer = find(rootView, R.id.lockLayer);
        placeholderLayout = find(rootView, R.id.placeholderLayout);
        llSuit = find(rootView, R.id.llSuit);
        recySuit = find(rootView, R.id.recySuit);
        btnCloseSuit = find(rootView, R.id.btnCloseSuit);
        llErase = find(rootView, R.id.llErase);
        sbSize = find(rootView, R.id.sbSize);
        sbOffset = find(rootView, R.id.sbOffset);
        btnCancelErase = find(rootView, R.id.btnCancelErase);
        conBg = find(rootView, R.id.conBg);
        recyBackground = find(rootView, R.id.recyBackground);
        btnSelectBg = find(rootView, R.id.btnSelectBg);
        btnCloseBg = find(rootView, R.id.btnCloseBg);
        conFilter = find(rootView, R.id.conFilter);
        sbBrightness = find(rootView, R.id.sbBrightness);
        sbContrast = find(rootView, R.id.sbContrast);
        sbSaturation = find(rootView, R.id.sbSaturation);
        btnCloseFilter = find(rootView, R.id.btnCloseFilter);
        // Looked up last, so a missing bottom bar is reported only after every other view was
        // found.
        suitEditMenu = find(rootView, R.id.suitEditMenu);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuitEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must install getRoot(), for
        // example through setContentView.
        View root = inflater.inflate(R.layout.activity_suit_edit, null, false);
        // The cast expects the layout's top element to be a ConstraintLayout; any other root type
        // throws ClassCastException before any lookup runs.
        return new SuitEditBinding((ConstraintLayout) root);
    }

    /**
     * T is inferred from the field being assigned, so a view whose class differs from its field
     * type fails with a ClassCastException at that assignment rather than in here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBinder.findChildViewById(rootView, id);
        // A null lookup means the ID is absent from this layout; getResourceName turns the numeric
        // ID into its readable resource name for the message.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
