/*
 * Holds the effect screen's views in final fields, set once by its only constructor, with no logic
 * of its own.
 */
package editphoto.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.color_seekbar.ColorSeekBar;

/**
 * Views of the effect screen. The constructor takes them under their ids in activity_effect and
 * stores them in the fields named for what they do.
 */
public final class EditorPanelBinding {

    /**
     * Every field is final and assigned once. No argument is checked, so a null passed in stays
     * null in its field.
     */
    public final ImageView backButton;
    public final ImageView closeFilterButton;
    public final ImageView saveButton;
    public final ImageView closeStickerButton;
    public final ImageView closeTextStickerButton;
    /**
     * Three closable tool panels, for filter, sticker and text sticker, each with a matching close
     * button field above.
     */
    public final ConstraintLayout filterPanel;
    public final ConstraintLayout stickerPanel;
    public final ConstraintLayout textStickerPanel;
    public final AnimatedBottomBar bottomBar;
    public final ImageView previewImage;
    /**
     * The two RecyclerViews are stored as given; this class attaches no adapter or layout manager.
     */
    public final RecyclerView stickerList;
    public final RecyclerView typefaceList;
    public final RelativeLayout root;
    /**
     * The three SeekBars get no range, progress or listener here; their values live in the views
     * themselves.
     */
    public final SeekBar brightnessSeekBar;
    public final SeekBar contrastSeekBar;
    public final SeekBar saturationSeekBar;
    /**
     * The only custom view besides bottomBar, taken from the txtColorSeekbar argument.
     */
    public final ColorSeekBar colorSeekBar;

    /**
     * The first argument, a ConstraintLayout, is not stored. The root field holds rlSuitFrame, a
     * RelativeLayout.
     */
    public EditorPanelBinding(ConstraintLayout root, ImageView btnBackEffect, ImageView btnCloseFilter, ImageView btnSaveImage,
                              ImageView btnStickerClose, ImageView btnTxtStickerClose, ConstraintLayout conFilter, ConstraintLayout conSticker,
                              ConstraintLayout conTextSticker, AnimatedBottomBar effectMenu, ImageView imgPhoto,
                              RecyclerView recySticker, RecyclerView recyTypeFace, RelativeLayout rlSuitFrame,
                              SeekBar seekBarBrightness, SeekBar seekBarContrast, SeekBar seekBarSaturation, ColorSeekBar txtColorSeekbar) {
        this.backButton = btnBackEffect;
        this.closeFilterButton = btnCloseFilter;
        this.saveButton = btnSaveImage;
        this.closeStickerButton = btnStickerClose;
        this.closeTextStickerButton = btnTxtStickerClose;
        this.filterPanel = conFilter;
        this.stickerPanel = conSticker;
        this.textStickerPanel = conTextSticker;
        this.bottomBar = effectMenu;
        this.previewImage = imgPhoto;
        this.stickerList = recySticker;
        this.typefaceList = recyTypeFace;
        this.root = rlSuitFrame;
        this.brightnessSeekBar = seekBarBrightness;
        this.contrastSeekBar = seekBarContrast;
        this.saturationSeekBar = seekBarSaturation;
        this.colorSeekBar = txtColorSeekbar;
    }
}
