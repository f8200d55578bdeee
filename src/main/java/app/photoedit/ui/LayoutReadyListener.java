/*
 * Performs one-time setup that needs measured view sizes, once layout has run. onGlobalLayout can
 * fire on every layout pass, so each branch is guarded by fields that stay zero or false until the
 * first run sets them. Action 0 fits the edit photo to the editor, 1 records the effect screen
 * size and slider defaults, 2 builds the eraser view, and any other value sets up the suit editor.
 * host is cast to the activity type each action expects.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import app.core.EditorHost;

import eraser.EraseView;

import util.AppPrefs;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Picks the branch and with it the activity class that host must be; a mismatch fails with
     * ClassCastException.
     */
    public final int action;
    public final EditorHost host;

    public LayoutReadyListener(EditorHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        switch (action) {
            case 0: {
                EditPhotoActivity editActivity = (EditPhotoActivity) this.host;
                // selectedHairIndex and selectedChainIndex hold width and height here: first the
                // layout's size as the target for scaling, then the scaled bitmap's size, which
                // the layout is resized to.
                if (editActivity.selectedHairIndex == 0 || editActivity.selectedChainIndex == 0) {
                    editActivity.selectedHairIndex = editActivity.binding.editorLayout.getWidth();
                    editActivity.selectedChainIndex = editActivity.binding.editorLayout.getHeight();
                    try {
                        EditPhotoActivity.photoBitmap = AppPrefs.scaleBitmap(EditPhotoActivity.photoBitmap, editActivity.selectedHairIndex, editActivity.selectedChainIndex);
                        editActivity.binding.editImage.setImageBitmap(EditPhotoActivity.photoBitmap);
                        editActivity.selectedHairIndex = EditPhotoActivity.photoBitmap.getWidth();
                        editActivity.selectedChainIndex = EditPhotoActivity.photoBitmap.getHeight();
                        editActivity.binding.editorLayout.getLayoutParams().width = editActivity.selectedHairIndex;
                        editActivity.binding.editorLayout.getLayoutParams().height = editActivity.selectedChainIndex;
                    } catch (Exception e) {
                        Toast.makeText(editActivity, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
                        // Result code 0 is RESULT_CANCELED, so the caller sees the edit as
                        // cancelled.
                        editActivity.setResult(0, new Intent());
                        editActivity.finish();
                    }
                }
                return;
            }
            case 1: {
                EffectActivity effectActivity = (EffectActivity) this.host;
                // contrastValue and saturationValue hold the root's width and height here, and
                // TextConfirmListener centres new text stickers with them.
                if (effectActivity.contrastValue == 0 || effectActivity.saturationValue == 0) {
                    effectActivity.contrastValue = effectActivity.binding.root.getWidth();
                    effectActivity.saturationValue = effectActivity.binding.root.getHeight();
                    // These defaults make EffectTask's filter step pass 1.0 for brightness (100 /
                    // 100) and saturation, and (50 + 40) / 100 = 0.9 for contrast.
                    effectActivity.binding.brightnessSeekBar.setProgress(100);
                    effectActivity.binding.saturationSeekBar.setProgress(100);
                    effectActivity.binding.contrastSeekBar.setProgress(50);
                    // EffectTask's filter step copies originalBitmap on each run, so slider
                    // changes are applied to this bitmap rather than stacking.
                    effectActivity.originalBitmap = effectActivity.currentBitmap;
                }
                return;
            }
            case 2: {
                ErasePhotoActivity eraseActivity = (ErasePhotoActivity) this.host;
                // isProcessing is the one-shot guard here, since the container size is read
                // freshly rather than stored.
                if (!eraseActivity.isProcessing) {
                    eraseActivity.isProcessing = true;
                    // pendingBitmap, set by CropEraseTask, is scaled to the container's measured
                    // size before the eraser view is built around it.
                    ErasePhotoActivity.pendingBitmap = AppPrefs.scaleBitmap(ErasePhotoActivity.pendingBitmap, eraseActivity.binding.eraseContainer.getWidth(), eraseActivity.binding.eraseContainer.getHeight());
                    eraseActivity.eraseHelper = new EraseView(eraseActivity, eraseActivity, eraseActivity, ErasePhotoActivity.pendingBitmap);
                    eraseActivity.binding.eraseContainer.addView(eraseActivity.eraseHelper);
                    // Eraser settings are seeded from the sliders: offsets are progress × 2 and
                    // the radius is progress + 5, so a radius slider at 20 gives 25.
                    eraseActivity.eraseHelper.offsetYMode3 = eraseActivity.binding.offsetSeekBarMode3.getProgress() * 2;
                    eraseActivity.eraseHelper.radiusMode2 = eraseActivity.binding.radiusSeekBar.getProgress() + 5;
                    eraseActivity.eraseHelper.offsetYMode2 = eraseActivity.binding.offsetSeekBarMode2.getProgress() * 2;
                    // The first bottom tab is selected, and all three option panels start hidden.
                    eraseActivity.binding.bottomBar.selectTab(0, true);
                    eraseActivity.binding.optionsLayout.setVisibility(View.GONE);
                    eraseActivity.binding.settingsLayout.setVisibility(View.GONE);
                    eraseActivity.binding.toolsLayout.setVisibility(View.GONE);
                    eraseActivity.eraseHelper.invalidate();
                }
                return;
            }
            default: {
                SuitEditActivity suitActivity = (SuitEditActivity) this.host;
                // cropWidth and cropHeight record the editor frame size and also act as the guard.
                if (suitActivity.cropWidth == 0 || suitActivity.cropHeight == 0) {
                    suitActivity.cropWidth = suitActivity.binding.flEditor.getWidth();
                    suitActivity.cropHeight = suitActivity.binding.flEditor.getHeight();
                    suitActivity.binding.sbBrightness.setProgress(100);
                    suitActivity.binding.sbSaturation.setProgress(100);
                    suitActivity.binding.sbContrast.setProgress(50);
                    suitActivity.pendingCrop = SuitEditActivity.sharedBitmap;
                    // The filters start from this bitmap, as EffectActivity's do from originalBitmap.
                    suitActivity.sourceBitmap = suitActivity.pendingCrop;
                    // When the lock button's tag reads "1", its click handler is run once before
                    // the editor is built.
                    if (suitActivity.binding.btnLock.getTag().toString().equals("1")) {
                        suitActivity.binding.btnLock.callOnClick();
                    }
                    suitActivity.binding.titleText.setText("Editor");
                    // Old views are removed first, so the editor holds only the new EraserView
                    // built from pendingCrop.
                    suitActivity.binding.editorLayout.removeAllViews();
                    suitActivity.eraserView = new EraserView(suitActivity, suitActivity, suitActivity.pendingCrop);
                    suitActivity.binding.editorLayout.addView(suitActivity.eraserView);
                    suitActivity.eraserView.setDrawMode(false);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the editor replaces the
                    // placeholder.
                    suitActivity.binding.editorLayout.setVisibility(0);
                    suitActivity.binding.placeholderLayout.setVisibility(8);
                }
                return;
            }
        }
    }
}
