/*
 * Turns each click on the photo editor screen into one action on the EditPhotoActivity it was
 * built with, chosen by the integer code fixed at construction. Code 0 clears selection and sends
 * back, and code 1 toggles the before/after view. Code 2 snapshots the sticker container and opens
 * EffectActivity, and codes 4 to 12, 14 and 15 select a tool panel behind a shared 300 ms repeat
 * guard. Codes 3 and 13 only reset selection; the rest either hide one chooser layout or remove
 * every sticker of one kind from the sticker container. The listener keeps no state of its own:
 * the selected tool, last click time, panel flag, loading flags and selected sticker all live on
 * the activity, so listeners sharing one activity see each other's changes.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.core.TaskRunnable;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.R;

import sticker.PhotoTileView;

/**
 * Both fields are final, so the branch a given instance takes never changes after construction.
 */
public final class EditActionClickListener implements View.OnClickListener {

    public final EditPhotoActivity editor;
    /**
     * Branch selector. 0 and 1 are tested before any switch, 28 is picked off by the outer switch,
     * and 2 to 27 go to the inner switch. Any other value, such as -1 or 29, ends in the inner
     * default, which hides the mustache layout.
     */
    public final int action;

    public EditActionClickListener(EditPhotoActivity editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Fields are copied to locals once; onClick only reads them, and every change it makes
        // goes to the activity's own fields.
        int action = this.action;
        EditPhotoActivity editor = this.editor;
        // Codes other than 0 and 1 pass both tests and reach the nested switches; 1 takes the
        // before/after toggle in the inner else and 0 takes the back path in the outer else.
        if (action != 0) {
            if (action != 1) {

                // The outer switch singles out 28 only; its default hands every other code to the
                // inner switch, so 28 is never seen there.
                switch (action) {
                    case 28:
                        // Removes every top-item sticker. removeView shifts later children down
                        // one place, so i-- keeps the index on the slot that now holds the next
                        // child. Example: children A(top), B(top), C. At i=0 A is removed, i goes
                        // to -1 and then 0, B now sits at 0 and is removed too, then C at 0 is
                        // kept. Without i--, B would be skipped. getChildCount is read again on
                        // each pass, so the bound shrinks with the list.
                        for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                            try {
                                // A child that is not a PhotoTileView throws ClassCastException
                                // here; the catch logs it and the scan goes on with the next
                                // index, leaving that child in place.
                                PhotoTileView stickerView =
                                        (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                if (stickerView.isTopItem) {
                                    editor.isLoadingMustache = false;
                                    editor.binding.stickerContainer.removeView(stickerView);
                                    i--;
                                    // Controls, selected sticker and selection are reset inside
                                    // the match, so this runs once per removed sticker and not at
                                    // all when no child matches.
                                    editor.binding.stickerControls.setVisibility(View.GONE);
                                    editor.selectedStickerView = null;
                                    editor.clearSelection();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    // The inner switch handles 2 to 27 and every code not listed anywhere.
                    default:
                        switch (action) {
                            case 2:
                                // Selection is cleared and the controls hidden before the drawing
                                // cache is enabled, so the capture is taken in that state.
                                editor.clearSelection();
                                if (editor.binding.stickerControls.getVisibility() == View.VISIBLE) {
                                    editor.binding.stickerControls.setVisibility(View.GONE);
                                }
                                // getDrawingCache returns the container's rendered bitmap only
                                // while the cache is enabled, so the snapshot is built from it
                                // before the cache is switched off right after.
                                editor.binding.stickerContainer.setDrawingCacheEnabled(true);
                                Intent naviEdit =
                                        new Intent(editor, EffectActivity.class);
                                naviEdit.putExtra("isSuit", editor.isSuit);
                                Bitmap snapshot =
                                        Bitmap.createBitmap(
                                                editor.binding.stickerContainer.getDrawingCache());
                                editor.binding.stickerContainer.setDrawingCacheEnabled(false);
                                // The snapshot goes through the static EffectActivity.sharedBitmap
                                // field, not the intent; only isSuit travels as an extra. The
                                // field is set before the delayed start is posted.
                                EffectActivity.sharedBitmap = snapshot;
                                // Posts a TaskRunnable made from the editor, code 6 and the
                                // intent, to run 100 ms later. A Handler built with no arguments
                                // uses the looper of the calling thread, which for a click is the
                                // main thread.
                                new Handler().postDelayed(
                                                new TaskRunnable(editor, 6, naviEdit), 100L);
                                return;
                            // Hides the sticker controls and clears selection, without removing
                            // any sticker.
                            case 3:
                                editor.binding.stickerControls.setVisibility(View.GONE);
                                editor.clearSelection();
                                return;
                            // Codes 4 to 12 select tool index code minus 4, so 4 gives 0 and 12
                            // gives 8. A tap on the tool already selected only calls showPanel
                            // again, skipping the repeat guard, the timestamp update and the
                            // animation.
                            case 4:
                                if (editor.selectedToolIndex == 0) {
                                    editor.showPanel(0);
                                    return;
                                }
                                // ignore repeated taps within 300 ms while a panel is open
                                long deltaClickTime = 300L;
                                // elapsedRealtime counts from boot and is not moved by wall-clock
                                // changes. Example: the last accepted tap was at 10000 ms with a
                                // panel visible. A tap at 10250 gives 250 < 300 and is dropped;
                                // one at 10300 passes. When isPanelVisible is false, the guard
                                // never drops a tap.
                                long timeClickLeng = SystemClock.elapsedRealtime();
                                if (timeClickLeng - editor.lastClickTime < deltaClickTime
                                        && editor.isPanelVisible) {
                                    // A dropped tap changes nothing: no index, timestamp or panel
                                    // call.
                                    return;
                                }
                                int _idx = 0;
                                // lastClickTime is written only for accepted taps, so dropped taps
                                // do not push the window forward.
                                editor.lastClickTime = timeClickLeng;
                                editor.isPanelVisible = true;
                                // selectedToolIndex is set before animateToolSelection and
                                // showPanel run, so a second tap on the same button takes the
                                // early showPanel path above.
                                editor.selectedToolIndex = _idx;
                                editor.animateToolSelection(_idx);
                                editor.showPanel(_idx);
                                return;
                            case 5:
                                if (editor.selectedToolIndex == 1) {
                                    editor.showPanel(1);
                                    return;
                                }
                                // lastClickTime and isPanelVisible are shared by all tool codes,
                                // so a tap on this tool within 300 ms of an accepted tap on
                                // another tool is dropped too.
                                long deltaClickTime_ = 300L;
                                long timeClickLeng_ = SystemClock.elapsedRealtime();
                                if (timeClickLeng_ - editor.lastClickTime < deltaClickTime_
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx2 = 1;
                                editor.lastClickTime = timeClickLeng_;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx2;
                                editor.animateToolSelection(_idx2);
                                editor.showPanel(_idx2);
                                return;
                            case 6:
                                if (editor.selectedToolIndex == 2) {
                                    editor.showPanel(2);
                                    return;
                                }
                                long deltaClickTime__ = 300L;
                                long timeClickLeng__ = SystemClock.elapsedRealtime();
                                if (timeClickLeng__ - editor.lastClickTime < deltaClickTime__
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx3 = 2;
                                editor.lastClickTime = timeClickLeng__;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx3;
                                editor.animateToolSelection(_idx3);
                                editor.showPanel(_idx3);
                                return;
                            case 7:
                                if (editor.selectedToolIndex == 3) {
                                    editor.showPanel(3);
                                    return;
                                }
                                long deltaClickTime___ = 300L;
                                long timeClickLeng___ = SystemClock.elapsedRealtime();
                                if (timeClickLeng___ - editor.lastClickTime < deltaClickTime___
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx4 = 3;
                                editor.lastClickTime = timeClickLeng___;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx4;
                                editor.animateToolSelection(_idx4);
                                editor.showPanel(_idx4);
                                return;
                            case 8:
                                if (editor.selectedToolIndex == 4) {
                                    editor.showPanel(4);
                                    return;
                                }
                                long deltaClickTime____ = 300L;
                                long timeClickLeng____ = SystemClock.elapsedRealtime();
                                if (timeClickLeng____ - editor.lastClickTime < deltaClickTime____
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx5 = 4;
                                editor.lastClickTime = timeClickLeng____;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx5;
                                editor.animateToolSelection(_idx5);
                                editor.showPanel(_idx5);
                                return;
                            case 9:
                                if (editor.selectedToolIndex == 5) {
                                    editor.showPanel(5);
                                    return;
                                }
                                long deltaClickTime_____ = 300L;
                                long timeClickLeng_____ = SystemClock.elapsedRealtime();
                                if (timeClickLeng_____ - editor.lastClickTime < deltaClickTime_____
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx6 = 5;
                                editor.lastClickTime = timeClickLeng_____;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx6;
                                editor.animateToolSelection(_idx6);
                                editor.showPanel(_idx6);
                                return;
                            case 10:
                                if (editor.selectedToolIndex == 6) {
                                    editor.showPanel(6);
                                    return;
                                }
                                long deltaClickTime______ = 300L;
                                long timeClickLeng______ = SystemClock.elapsedRealtime();
                                if (timeClickLeng______ - editor.lastClickTime < deltaClickTime______
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx7 = 6;
                                editor.lastClickTime = timeClickLeng______;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx7;
                                editor.animateToolSelection(_idx7);
                                editor.showPanel(_idx7);
                                return;
                            case 11:
                                if (editor.selectedToolIndex == 7) {
                                    editor.showPanel(7);
                                    return;
                                }
                                long deltaClickTime_______ = 300L;
                                long timeClickLeng_______ = SystemClock.elapsedRealtime();
                                if (timeClickLeng_______ - editor.lastClickTime < deltaClickTime_______
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx8 = 7;
                                editor.lastClickTime = timeClickLeng_______;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx8;
                                editor.animateToolSelection(_idx8);
                                editor.showPanel(_idx8);
                                return;
                            // Last of the code-minus-4 run: code 12 selects index 8.
                            case 12:
                                if (editor.selectedToolIndex == 8) {
                                    editor.showPanel(8);
                                    return;
                                }
                                long deltaClickTime_______Q = 300L;
                                long timeClickLeng_______Q = SystemClock.elapsedRealtime();
                                if (timeClickLeng_______Q - editor.lastClickTime < deltaClickTime_______Q
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx8Q = 8;
                                editor.lastClickTime = timeClickLeng_______Q;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx8Q;
                                editor.animateToolSelection(_idx8Q);
                                editor.showPanel(_idx8Q);
                                return;
                            // Code 13 only clears selection; unlike code 3, it leaves the sticker
                            // controls' visibility as it is.
                            case 13:
                                editor.clearSelection();
                                return;
                            // Code 13 sits inside the tool range, so from here the mapping is code
                            // minus 5: 14 gives index 9 and 15 gives index 10, with the same guard
                            // and shared timestamp.
                            case 14:
                                if (editor.selectedToolIndex == 9) {
                                    editor.showPanel(9);
                                    return;
                                }
                                long deltaClickTime_______V = 300L;
                                long timeClickLeng_______V = SystemClock.elapsedRealtime();
                                if (timeClickLeng_______V - editor.lastClickTime < deltaClickTime_______V
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx9 = 9;
                                editor.lastClickTime = timeClickLeng_______V;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx9;
                                editor.animateToolSelection(_idx9);
                                editor.showPanel(_idx9);
                                return;
                            case 15:
                                if (editor.selectedToolIndex == 10) {
                                    editor.showPanel(10);
                                    return;
                                }
                                long deltaClickTime_______W = 300L;
                                long timeClickLeng_______W = SystemClock.elapsedRealtime();
                                if (timeClickLeng_______W - editor.lastClickTime < deltaClickTime_______W
                                        && editor.isPanelVisible) {
                                    return;
                                }
                                int _idx10 = 10;
                                editor.lastClickTime = timeClickLeng_______W;
                                editor.isPanelVisible = true;
                                editor.selectedToolIndex = _idx10;
                                editor.animateToolSelection(_idx10);
                                editor.showPanel(_idx10);
                                return;
                            // From 16 to 27, even codes remove all stickers of one kind with the
                            // same scan and i-- step as code 28, and odd codes hide one chooser
                            // layout. Code 16 matches isChain and resets isLoadingChain.
                            case 16:
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isChain) {
                                            editor.isLoadingChain = false;

                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;
                                            editor.binding.stickerControls.setVisibility(View.GONE);
                                            editor.selectedStickerView = null;
                                            editor.clearSelection();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            // Hiding a layout touches no stickers, selection or controls.
                            case 17:
                                editor.binding.hairStyleConstraintLayout.setVisibility(View.GONE);
                                return;
                            case 18:
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isTattoo) {
                                            editor.isLoadingTattoo = false;
                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;
                                            editor.binding.stickerControls.setVisibility(View.GONE);
                                            editor.selectedStickerView = null;
                                            editor.clearSelection();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            case 19:
                                editor.binding.chainConstraintLayout.setVisibility(View.GONE);
                                return;
                            case 20:
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isCap) {
                                            editor.isLoadingCap = false;
                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;

                                            editor.binding.stickerControls.setVisibility(View.GONE);

                                            editor.selectedStickerView = null;
                                            editor.clearSelection();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            case 21:
                                editor.binding.gogglesConstraintLayout.setVisibility(View.GONE);
                                return;
                            case 22:
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isEarrings) {
                                            editor.isLoadingEarrings = false;
                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;
                                            editor.binding.stickerControls.setVisibility(View.GONE);
                                            editor.selectedStickerView = null;
                                            editor.clearSelection();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            case 23:
                                editor.binding.capConstraintLayout.setVisibility(View.GONE);
                                return;
                            // Code 24 removes two kinds in two passes, scarf then headband. Unlike
                            // the other removal codes, it resets the controls and selection once
                            // after both passes, and it does so even when no sticker matched.
                            case 24:
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isScarf) {
                                            editor.isLoadingScarf = false;
                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The second pass restarts at index 0, because the first pass may
                                // have removed and shifted children.
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isHeadbend) {
                                            editor.isLoadingHeadbend = false;
                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                editor.binding.stickerControls.setVisibility(View.GONE);
                                editor.selectedStickerView = null;
                                editor.clearSelection();
                                return;
                            case 25:
                                editor.binding.earringConstraintLayout.setVisibility(View.GONE);
                                return;
                            case 26:
                                for (int i = 0; i < editor.binding.stickerContainer.getChildCount(); i++) {
                                    try {
                                        PhotoTileView stickerView =
                                                (PhotoTileView) editor.binding.stickerContainer.getChildAt(i);
                                        if (stickerView.isBeard) {
                                            editor.isLoadingBeard = false;
                                            editor.binding.stickerContainer.removeView(stickerView);
                                            i--;
                                            editor.binding.stickerControls.setVisibility(View.GONE);
                                            editor.selectedStickerView = null;
                                            editor.clearSelection();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            case 27:
                                editor.binding.beardConstraintLayout.setVisibility(View.GONE);
                                return;
                            // Catches every code not listed, which here means 29 and above or
                            // negative values, since 0, 1 and 28 are handled earlier.
                            default:
                                editor.binding.mustacheConstraintLayout.setVisibility(View.GONE);
                                return;
                        }
                }
            } else {
                // GONE becomes VISIBLE with the pressed icon. VISIBLE and INVISIBLE both become
                // GONE with the unpressed icon, so an INVISIBLE start is treated as shown.
                if (editor.binding.originalLayout.getVisibility() == View.GONE) {
                    editor.binding.originalLayout.setVisibility(View.VISIBLE);
                    editor.binding.originalImageButton.setImageResource(
                            R.drawable.before_after_press);
                } else {
                    editor.binding.originalLayout.setVisibility(View.GONE);
                    editor.binding.originalImageButton.setImageResource(
                            R.drawable.before_after_unpress);
                }
            }
        } else {
            // The selection is cleared first, then back goes through the activity's
            // back dispatcher, so registered callbacks receive it.
            editor.clearSelection();
            editor.getBackDispatcher().onBackPressed();
        }
    }
}
