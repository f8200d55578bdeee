/*
 * Routes seek-bar changes to one of four editor screens, chosen by variant and cast from the
 * shared EditorHost target. Variant 0 passes progress to setsaveAlpha on the selected sticker
 * view. Variant 1 starts an effect thread for the brightness, contrast and saturation bars.
 * Variant 2 adjusts the erase helper of the erase screen, and the default adjusts the eraser and
 * filters of the suit editor. Each branch matches the incoming bar by identity against the
 * screen's binding and ignores bars it does not know.
 */
package app.photoedit.ui;

import android.widget.SeekBar;

import eraser.EraseView;

import app.core.EditorHost;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;
import editphoto.ui.AppComponent;
import editphoto.ui.EditorPanelBinding;
import editphoto.ui.SuitEditBinding;
import sticker.PhotoTileView;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 to 2 pick the edit, effect and erase screens; any other value is treated as the suit
     * editor.
     */
    public final int variant;
    public final EditorHost target;

    public SeekBarListener(EditorHost editorHost, int variant) {
        this.variant = variant;
        this.target = editorHost;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PhotoTileView photoTileView;
        EraseView eraseView;
        EraserView eraserView;
        switch (variant) {
            case 0: {
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                photoTileView = editPhotoActivity.selectedStickerView;
                // With no sticker selected, nothing changes.
                if (photoTileView != null) {
                    photoTileView.setsaveAlpha(progress);
                    editPhotoActivity.selectedStickerView.invalidate();
                    return;
                }
                return;
            }
            case 1: {
                EffectActivity effectActivity = (EffectActivity) target;
                EditorPanelBinding bindingPanel = effectActivity.binding;
                if (seekBar == bindingPanel.brightnessSeekBar || seekBar == bindingPanel.contrastSeekBar || seekBar == bindingPanel.saturationSeekBar) {
                    // Each change starts a new thread, so dragging a bar can start many EffectTask
                    // runs.
                    new Thread(new EffectTask(effectActivity, 2)).start();
                    return;
                }
                return;
            }
            case 2: {
                ErasePhotoActivity erasePhotoActivity = (ErasePhotoActivity) target;
                AppComponent appComponent = erasePhotoActivity.binding;
                if (seekBar == appComponent.seekBrushSize) {
                    eraseView = erasePhotoActivity.eraseHelper;
                    if (eraseView != null) {
                        // Sizes of 25 or less leave the brush unchanged but still redraw; progress
                        // 40 sets stroke width 40 and brushSize 20.
                        if (progress > 25) {
                            eraseView.brushPaint.setStrokeWidth(progress);
                            erasePhotoActivity.eraseHelper.brushSize = (progress * 1.0f) / 2.0f;
                        }
                        erasePhotoActivity.eraseHelper.invalidate();
                        return;
                    }
                    return;
                }
                if (seekBar == appComponent.seekAdjust) {
                    eraseView = erasePhotoActivity.eraseHelper;
                    if (eraseView != null) {
                        // The offset is twice the progress, so 30 gives 60.
                        eraseView.defaultOffsetY = progress * 2;
                        erasePhotoActivity.eraseHelper.invalidate();
                        return;
                    }
                    return;
                }
                if (seekBar == appComponent.seekSize) {
                    // Reads the bar itself rather than progress and adds 5, so progress 10 gives a
                    // radius of 15.
                    erasePhotoActivity.eraseHelper.radiusMode2 = appComponent.seekSize.getProgress() + 5;
                    erasePhotoActivity.eraseHelper.invalidate();
                    return;
                } else if (seekBar == appComponent.seekAdjust2) {
                    // Both later adjust bars double the bar value, as the first adjust bar does.
                    erasePhotoActivity.eraseHelper.offsetYMode2 = appComponent.seekAdjust2.getProgress() * 2;
                    erasePhotoActivity.eraseHelper.invalidate();
                    return;
                } else if (seekBar == appComponent.seekAdjust3) {
                    erasePhotoActivity.eraseHelper.offsetYMode3 = appComponent.seekAdjust3.getProgress() * 2;
                    erasePhotoActivity.eraseHelper.invalidate();
                    return;
                } else {
                    return;
                }
            }
            default: {
                SuitEditActivity suitEditActivity = (SuitEditActivity) target;
                SuitEditBinding suitEditBinding = suitEditActivity.binding;
                if (seekBar == suitEditBinding.sbSize) {
                    eraserView = suitEditActivity.eraserView;
                    if (eraserView != null) {
                        // Same threshold as the erase screen: progress 30 sets stroke width 30 and
                        // brushRadius 15, while 25 or less only redraws.
                        if (progress > 25) {
                            eraserView.eraserPaint.setStrokeWidth(progress);
                            suitEditActivity.eraserView.brushRadius = (progress * 1.0f) / 2.0f;
                        }
                        suitEditActivity.eraserView.invalidate();
                        return;
                    }
                    return;
                }
                if (seekBar == suitEditBinding.sbOffset) {
                    eraserView = suitEditActivity.eraserView;
                    if (eraserView != null) {
                        // yOffset is twice the progress.
                        eraserView.yOffset = progress * 2;
                        suitEditActivity.eraserView.invalidate();
                        return;
                    }
                    return;
                }
                if (seekBar == suitEditBinding.sbBrightness || seekBar == suitEditBinding.sbContrast || seekBar == suitEditBinding.sbSaturation) {
                    // Starts one new BitmapFilterTask thread per change of any of the three filter
                    // bars.
                    new Thread(new BitmapFilterTask(suitEditActivity, 0)).start();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
