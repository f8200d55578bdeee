package editphoto.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.color_seekbar.ColorSeekBar;

/**
 * Field names differ from the constructor's parameter names. For example, imageSwipe becomes
 * undoButton, imageEffect becomes cropButton, and saturationSeekbar becomes opacitySeekBar.
 */
public final class EditorPanelBinding {

    public final ImageView undoButton;
    public final ImageView redoButton;
    public final ImageView closeButton;
    public final ImageView shareButton;
    public final ImageView cropButton;
    public final ConstraintLayout colorPanel;
    public final ConstraintLayout toolPanel;
    public final ConstraintLayout seekBarPanel;
    public final AnimatedBottomBar bottomBar;
    public final ImageView previewImage;
    public final RecyclerView colorList;
    public final RecyclerView toolList;
    public final RelativeLayout root;
    public final SeekBar brightnessSeekBar;
    public final SeekBar contrastSeekBar;
    public final SeekBar opacitySeekBar;
    public final ColorSeekBar colorSeekBar;

    /**
     * The first argument, a ConstraintLayout, is not stored. The root field holds rlMainLayout, a
     * RelativeLayout.
     */
    public EditorPanelBinding(ConstraintLayout root, ImageView imageSwipe, ImageView imageintoBick, ImageView imagePlaceBackgroundColor,
                              ImageView imageZoom, ImageView imageEffect, ConstraintLayout optionlayout, ConstraintLayout filtersMainLayout,
                              ConstraintLayout adjustmentsMainLayout, AnimatedBottomBar animNavigation, ImageView mainImageView,
                              RecyclerView recyclerviewFilters, RecyclerView filterRecyclerView, RelativeLayout rlMainLayout,
                              SeekBar brightnessSeekbar, SeekBar contrastSeekbar, SeekBar saturationSeekbar, ColorSeekBar seekSwatches) {
        this.undoButton = imageSwipe;
        this.redoButton = imageintoBick;
        this.closeButton = imagePlaceBackgroundColor;
        this.shareButton = imageZoom;
        // The five image buttons are assigned in parameter order: imageSwipe, imageintoBick,
        // imagePlaceBackgroundColor, imageZoom and imageEffect.
        this.cropButton = imageEffect;
        this.colorPanel = optionlayout;
        this.toolPanel = filtersMainLayout;
        this.seekBarPanel = adjustmentsMainLayout;
        this.bottomBar = animNavigation;
        this.previewImage = mainImageView;
        // recyclerviewFilters becomes colorList and filterRecyclerView becomes toolList, so the
        // two lists must be passed in that order.
        this.colorList = recyclerviewFilters;
        this.toolList = filterRecyclerView;
        this.root = rlMainLayout;
        this.brightnessSeekBar = brightnessSeekbar;
        this.contrastSeekBar = contrastSeekbar;
        this.opacitySeekBar = saturationSeekbar;
        this.colorSeekBar = seekSwatches;
    }
}
