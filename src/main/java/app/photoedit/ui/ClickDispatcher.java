/*
 * Dispatches clicks for several editor screens through one listener. The action code fixed at
 * construction picks a switch branch, and that branch casts target to the type it expects, so a
 * code paired with the wrong target throws ClassCastException on the first click. Codes 0, 1 and 5
 * serve the crop, erase and suit editing screens by comparing the clicked view with that screen's
 * binding fields. Code 2 serves the image crop screen, 3 and 4 go back, 7 and 8 serve text input
 * helpers, and any code without a case toggles a password field. Branches read and write their
 * activities' fields and some static fields, pass bitmaps to the next screen through static fields
 * rather than intent extras, and hand longer work to single-thread executors.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import editphoto.ui.AppComponent;
import editphoto.ui.LayoutBindings;
import editphoto.ui.SuitEditBinding;
import eraser.EraseView;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.ImageCropActivity;
import syranor.photoedit.chaprimaker.PrivacyActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SelectSuitActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import com.canhub.cropper.CropImageView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.internal.ads.ut;

import app.core.AlertBuilder;
import app.core.TaskRunnable;

import crop.CropState;
import crop.DrawStyles;

import model.EraseHistoryItem;

import inputs.ClearableInput;
import inputs.InputHolder;
import inputs.PasswordToggle;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import touch.LockTouchListener;

import utils.BitmapUtils;
import util.ViewBinder;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; a value with no case of its own falls to the password
     * toggle.
     */
    public final int action;
    /**
     * Activity or helper the chosen branch acts on; its runtime type must match what that branch
     * casts to.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            // Fallback branch: it flips the field between masked and plain text, and does nothing
            // when the toggle has no field.
            default: {
                final Object target = this.target;
                final PasswordToggle passwordToggle = (PasswordToggle) target;
                final TextView passwordField = passwordToggle.passwordField;
                if (passwordField != null) {
                    // The selection end is read before the transformation changes and restored
                    // afterwards; TextView reports -1 when there is no selection, and that value
                    // is skipped.
                    final int selectionEnd = passwordField.getSelectionEnd();
                    // A PasswordTransformationMethod means the text is masked, so it is removed to
                    // show plain text; any other method, including none, is replaced by the
                    // masking one.
                    if (passwordToggle.passwordField != null && passwordToggle.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.passwordField.setTransformationMethod(null);
                    } else {
                        passwordToggle.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.passwordField.setSelection(selectionEnd);
                    }
                    passwordToggle.updateIcon();
                }
                return;
            }
            case 8: {
                ((InputHolder)this.target).refreshState();
                return;
            }
            case 7: {
                final ClearableInput clearableInput = (ClearableInput)this.target;
                final EditText editText = clearableInput.editText;
                // Clears the existing Editable in place instead of setting new text;
                // updateVisibility still runs when getText returned null, but not when the holder
                // has no EditText.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.updateVisibility();
                }
                return;
            }
            case 6: {
                final com.google.android.material.datepicker.l_2 datePicker = (com.google.android.material.datepicker.l_2)this.target;
                datePicker.O();
                throw null;
            }
            // Suit editor: each branch below compares the clicked view by identity with a binding
            // field and returns, so at most one branch acts per tap.
            case 5: {
                final SuitEditActivity suitEditActivity = (SuitEditActivity)this.target;
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - suitEditActivity.lastActionTime < 500L) {
                    // A tap is dropped only when both conditions hold: less than 500 ms since the
                    // last accepted tap, and isProcessing still set.
                    if (suitEditActivity.isProcessing) {
                        return;
                    }
                }
                // Accepted taps update the timestamp and set isProcessing, but dropped taps do
                // not. With isProcessing left set, taps at 1000, 1300 and 1600 ms give a 300 ms
                // gap, which is dropped, then a 600 ms gap from 1000, which is accepted.
                suitEditActivity.lastActionTime = SystemClock.elapsedRealtime();
                suitEditActivity.isProcessing = true;
                final SuitEditBinding binding = suitEditActivity.binding;
                // Undo and redo also pass this check, then hide the lock button again in their own
                // branches.
                if (view != binding.btnBackEditor && view != binding.btnFinishEditor) {
                    binding.btnLock.setVisibility(View.VISIBLE);
                }
                if (view == binding.btnBackEditor) {
                    suitEditActivity.getBackDispatcher().onBackPressed();
                    return;
                }
                // Replaces pendingCrop with the result of BitmapUtils.rotate and resets the eraser
                // view with that same bitmap.
                if (view == binding.btnFlipImp) {
                    final Bitmap rotate = BitmapUtils.rotate(suitEditActivity.pendingCrop);
                    suitEditActivity.pendingCrop = rotate;
                    final EraserView eraserView = suitEditActivity.eraserView;
                    eraserView.resetWithBitmap(rotate);
                    return;
                }
                if (view == binding.btnFinishEditor) {
                    // getVisibility() == 0 is View.VISIBLE. When the erase panel is open, erase
                    // mode is closed first: the editor title and buttons come back, draw mode is
                    // turned off, pendingCrop goes back to sourceBitmap, and the suit panel
                    // reopens on tab 0.
                    if (binding.llErase.getVisibility() == 0) {
                        suitEditActivity.binding.titleText.setText("Editor");
                        suitEditActivity.binding.btnUndoErase.setVisibility(View.GONE);
                        suitEditActivity.binding.btnRedoErase.setVisibility(View.GONE);
                        suitEditActivity.binding.btnFlipImp.setVisibility(View.VISIBLE);
                        suitEditActivity.binding.btnLock.setVisibility(View.VISIBLE);
                        suitEditActivity.binding.llErase.setVisibility(View.GONE);
                        suitEditActivity.eraserView.setDrawMode(false);
                        suitEditActivity.pendingCrop = suitEditActivity.sourceBitmap;
                        suitEditActivity.binding.suitEditMenu.selectTab(0, true);
                        suitEditActivity.binding.llSuit.setVisibility(View.VISIBLE);
                    }
                    // The editor frame is captured through its drawing cache: the cache is enabled
                    // and built, a bitmap is made from it, and only then is the cache destroyed,
                    // so this order must be kept.
                    final View canvasView = binding.flEditor;
                    canvasView.postInvalidate();
                    canvasView.setDrawingCacheEnabled(true);
                    canvasView.buildDrawingCache();
                    final Bitmap bitmap3 = Bitmap.createBitmap(canvasView.getDrawingCache());
                    canvasView.destroyDrawingCache();
                    // The snapshot goes to EditPhotoActivity through a static field; the intent
                    // itself carries only suitPos and isSuit.
                    EditPhotoActivity.photoBitmap = bitmap3;
                    final Intent intent = new Intent(suitEditActivity, EditPhotoActivity.class);
                    intent.putExtra("suitPos", suitEditActivity.suitPosition);
                    intent.putExtra("isSuit", suitEditActivity.isSuit);
                    // The start is posted 100 ms later on a Handler bound to this thread's looper,
                    // with the intent handed to TaskRunnable under code 11.
                    new Handler().postDelayed(new TaskRunnable(suitEditActivity, 11, intent), 100L);
                    return;
                }
                if (view == binding.btnUndoErase) {
                    binding.btnLock.setVisibility(View.GONE);
                    final EraserView eraserView = suitEditActivity.eraserView;
                    final SuitEditActivity editActivity = eraserView.editActivity;
                    // isEmpty() ^ true is a plain negation. The last tempSuits entry moves onto
                    // tempBackgrounds only when tempSuits has one, and then the eraser redraws and
                    // invalidates; on an empty list only the buttons below are refreshed.
                    if (editActivity.tempSuits.isEmpty() ^ true) {
                        editActivity.tempBackgrounds.add(editActivity.tempSuits.remove(editActivity.tempSuits.size() - 1));
                        eraserView.redrawAll();
                        eraserView.invalidate();
                    }
                    // Button states are recomputed from both lists after every undo; for example,
                    // 3 and 0 entries become 2 and 1, leaving both buttons enabled with the undo
                    // and redo images.
                    editActivity.binding.btnUndoErase.setEnabled(editActivity.tempSuits.isEmpty() ^ true);
                    editActivity.binding.btnRedoErase.setEnabled(editActivity.tempBackgrounds.isEmpty() ^ true);
                    ImageView imageView;
                    int imageResource;
                    // The undo_unpress and redo_unpress images mark an empty list, matching the
                    // disabled state set just above.
                    if (editActivity.tempSuits.isEmpty() ^ true) {
                        imageView = editActivity.binding.btnUndoErase;
                        imageResource = R.drawable.undo;
                    }
                    else {
                        imageView = editActivity.binding.btnUndoErase;
                        imageResource = R.drawable.undo_unpress;
                    }
                    imageView.setImageResource(imageResource);
                    ImageView imageView2;
                    int imageResource2;
                    if (editActivity.tempBackgrounds.isEmpty() ^ true) {
                        imageView2 = editActivity.binding.btnRedoErase;
                        imageResource2 = R.drawable.redo;
                    }
                    else {
                        imageView2 = editActivity.binding.btnRedoErase;
                        imageResource2 = R.drawable.redo_unpress;
                    }
                    imageView2.setImageResource(imageResource2);
                    return;
                }
                if (view == binding.btnRedoErase) {
                    binding.btnLock.setVisibility(View.GONE);
                    final EraserView eraserView = suitEditActivity.eraserView;
                    final SuitEditActivity editActivity = eraserView.editActivity;
                    if (editActivity.tempBackgrounds.isEmpty() ^ true) {
                        // Mirror of undo: the last tempBackgrounds entry moves back onto
                        // tempSuits, and the same enabled states and images are recomputed.
                        editActivity.tempSuits.add(editActivity.tempBackgrounds.remove(editActivity.tempBackgrounds.size() - 1));
                        eraserView.redrawAll();
                        eraserView.invalidate();
                    }
                    editActivity.binding.btnUndoErase.setEnabled(editActivity.tempSuits.isEmpty() ^ true);
                    editActivity.binding.btnRedoErase.setEnabled(editActivity.tempBackgrounds.isEmpty() ^ true);
                    ImageView imageView3;
                    int imageResource3;
                    if (editActivity.tempSuits.isEmpty() ^ true) {
                        imageView3 = editActivity.binding.btnUndoErase;
                        imageResource3 = R.drawable.undo;
                    }
                    else {
                        imageView3 = editActivity.binding.btnUndoErase;
                        imageResource3 = R.drawable.undo_unpress;
                    }
                    imageView3.setImageResource(imageResource3);
                    ImageView imageView4;
                    int imageResource4;
                    if (editActivity.tempBackgrounds.isEmpty() ^ true) {
                        imageView4 = editActivity.binding.btnRedoErase;
                        imageResource4 = R.drawable.redo;
                    }
                    else {
                        imageView4 = editActivity.binding.btnRedoErase;
                        imageResource4 = R.drawable.redo_unpress;
                    }
                    imageView4.setImageResource(imageResource4);
                    return;
                }
                // The lock button is matched by view id rather than by comparing it with the
                // binding field.
                if (view.getId() == R.id.btnLock) {
                    // The tag must be set before the first tap, since getTag().toString() throws
                    // on null. Tag "0" switches to "1" with the unlock image, a LockTouchListener
                    // on lockLayer and the anim1 animation; any other tag switches back to "0"
                    // with the lock image and no listener.
                    if (suitEditActivity.binding.btnLock.getTag().toString().equals("0")) {
                        suitEditActivity.binding.btnLock.setImageResource(R.drawable.unlock);
                        suitEditActivity.binding.btnLock.setTag("1");
                        suitEditActivity.binding.lockLayer.setOnTouchListener(new LockTouchListener());
                        suitEditActivity.binding.lockLayer.startAnimation(AnimationUtils.loadAnimation(suitEditActivity, R.anim.anim1));
                        return;
                    }
                    suitEditActivity.binding.btnLock.setImageResource(R.drawable.lock);
                    suitEditActivity.binding.btnLock.setTag("0");
                    suitEditActivity.binding.lockLayer.setOnTouchListener(null);
                    return;
                }
                else {
                    // The three close buttons only hide their panels.
                    if (view == binding.btnCloseSuit) {
                        binding.llSuit.setVisibility(View.GONE);
                        return;
                    }
                    if (view == binding.btnCloseBg) {
                        binding.conBg.setVisibility(View.GONE);
                        return;
                    }
                    if (view == binding.btnCloseFilter) {
                        binding.conFilter.setVisibility(View.GONE);
                        return;
                    }
                    // Among the remaining views only btnCancelErase acts; any other view that is
                    // not btnSelectBg ends the tap after the guard and lock steps above.
                    if (view != binding.btnSelectBg) {
                        if (view == binding.btnCancelErase) {
                            // Cancel leaves erase mode like the finish path and puts pendingCrop
                            // back to sourceBitmap. Unlike finish, it does not reshow the lock
                            // button or the suit panel, or change the menu tab.
                            binding.titleText.setText("Editor");
                            suitEditActivity.binding.btnUndoErase.setVisibility(View.GONE);
                            suitEditActivity.binding.btnRedoErase.setVisibility(View.GONE);
                            suitEditActivity.binding.btnFlipImp.setVisibility(View.VISIBLE);
                            suitEditActivity.binding.llErase.setVisibility(View.GONE);
                            suitEditActivity.eraserView.setDrawMode(false);
                            if (suitEditActivity.pendingCrop != suitEditActivity.sourceBitmap) {
                                suitEditActivity.pendingCrop = suitEditActivity.sourceBitmap;
                            }
                        }
                        return;
                    }
                    // Background picker dialog: touching outside it does not cancel it, and
                    // feature 1 is Window.FEATURE_NO_TITLE.
                    final Dialog dialog = new Dialog(suitEditActivity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    final View inflate = suitEditActivity.getLayoutInflater().inflate(R.layout.dialog_camera_gallery, null, false);
                    // id is set to each view before that view is looked up, so if a lookup returns
                    // null the exception below names that view; for example, a missing
                    // btnCloseCamGall leaves id at R.id.btnCloseCamGall.
                    int id = R.id.btnCameraBg;
                    final View viewById = (ImageView) ViewBinder.findChildViewById(inflate, R.id.btnCameraBg);
                    if (viewById != null) {
                        id = R.id.btnCloseCamGall;
                        final View viewById2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.btnCloseCamGall);
                        if (viewById2 != null) {
                            id = R.id.btnGalleryBg;
                            final View viewById3 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.btnGalleryBg);
                            if (viewById3 != null) {
                                dialog.setContentView((RelativeLayout)inflate);
                                // The close view dismisses the dialog through DismissClickListener
                                // code 13. The camera and gallery views get ImageSourceListener
                                // codes 0 and 1 for the same activity and dialog.
                                viewById2.setOnClickListener(new DismissClickListener(dialog, 13));
                                viewById.setOnClickListener(new ImageSourceListener(suitEditActivity, dialog, 0));
                                viewById3.setOnClickListener(new ImageSourceListener(suitEditActivity, dialog, 1));
                                final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                // Dims the screen behind the dialog to 0.98 on the 0 to 1 scale,
                                // almost fully dark.
                                attributes.dimAmount = 0.98f;
                                dialog.getWindow().setAttributes(attributes);
                                dialog.show();
                                return;
                            }
                        }
                    }
                    // Reached only when one of the three lookups returned null.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                }
            }
            // Codes 4 and 3 only forward the tap to their activity's back dispatcher, with no tap
            // guard.
            case 4: {
                ((SelectSuitActivity)this.target).getBackDispatcher().onBackPressed();
                return;
            }
            case 3: {
                ((PrivacyActivity)this.target).getBackDispatcher().onBackPressed();
                return;
            }
            case 2: {
                // Image crop screen: the binding's views are compared by identity, and each match
                // goes back, flips, rotates by 90 degrees or crops the CropImageView the binding
                // holds; no tap guard applies here.
                final ImageCropActivity imageCropActivity = (ImageCropActivity)this.target;
                final ut cropBinding = imageCropActivity.binding;
                if (view == (ImageView) cropBinding.d) {
                    imageCropActivity.getBackDispatcher().onBackPressed();
                    return;
                }
                if (view == (ImageView) cropBinding.f) {
                    final CropImageView cropImageView = (CropImageView) cropBinding.h;
                    cropImageView.flipImageHorizontally();
                    return;
                }
                if (view == (ImageView) cropBinding.g) {
                    ((CropImageView) cropBinding.h).rotateImage(90);
                    return;
                }
                if (view == (ImageView) cropBinding.e) {
                    // The cropped bitmap is handed back through the static cropBitmap field, and
                    // the result code -1 is Activity.RESULT_OK.
                    ImageCropActivity.cropBitmap = ((CropImageView) cropBinding.h).getCroppedImage();
                    imageCropActivity.setResult(-1);
                    imageCropActivity.finish();
                    return;
                }
                // A tap on any other view does nothing.
                return;
            }
            case 1: {
                // Erase screen: the same 500 ms guard as the suit editor, using lastClickTime,
                // with isEraseEnabled as the flag.
                final ErasePhotoActivity erasePhotoActivity = (ErasePhotoActivity)this.target;
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - erasePhotoActivity.lastClickTime < 500L) {
                    if (erasePhotoActivity.isEraseEnabled) {
                        return;
                    }
                }
                erasePhotoActivity.lastClickTime = SystemClock.elapsedRealtime();
                erasePhotoActivity.isEraseEnabled = true;
                final AppComponent binding = erasePhotoActivity.binding;
                if (view == binding.backButton) {
                    erasePhotoActivity.getBackDispatcher().onBackPressed();
                    return;
                }
                if (view == binding.undoButton) {
                    // History lists are read through eraseHelper.eraseActivity, while button
                    // states are written through eraseHelper.host. Undo moves the last undoHistory
                    // item onto redoHistory only when undoHistory is not empty, then redraws the
                    // history and invalidates.
                    final EraseView eraseHelper = erasePhotoActivity.eraseHelper;
                    final ErasePhotoActivity eraseActivity = eraseHelper.eraseActivity;
                    if (eraseActivity.undoHistory.isEmpty() ^ true) {
                        final ArrayList redoHistory = eraseActivity.redoHistory;
                        final ArrayList undoHistory = eraseActivity.undoHistory;
                        redoHistory.add((EraseHistoryItem)undoHistory.remove(undoHistory.size() - 1));
                        eraseHelper.redrawHistory();
                        eraseHelper.invalidate();
                    }
                    // Enabled states and images follow the list sizes after the move: a non-empty
                    // list keeps its button enabled with the undo or redo image, and an empty one
                    // disables it with the unpress image.
                    eraseHelper.host.binding.undoButton.setEnabled(eraseHelper.host.undoHistory.isEmpty() ^ true);
                    eraseHelper.host.binding.redoButton.setEnabled(eraseHelper.host.redoHistory.isEmpty() ^ true);
                    ImageView imageView5;
                    int imageResource5;
                    if (eraseHelper.host.undoHistory.isEmpty() ^ true) {
                        imageView5 = eraseHelper.host.binding.undoButton;
                        imageResource5 = R.drawable.undo;
                    }
                    else {
                        imageView5 = eraseHelper.host.binding.undoButton;
                        imageResource5 = R.drawable.undo_unpress;
                    }
                    imageView5.setImageResource(imageResource5);
                    ImageView imageView6;
                    int imageResource6;
                    if (eraseHelper.host.redoHistory.isEmpty() ^ true) {
                        imageView6 = eraseHelper.host.binding.redoButton;
                        imageResource6 = R.drawable.redo;
                    }
                    else {
                        imageView6 = eraseHelper.host.binding.redoButton;
                        imageResource6 = R.drawable.redo_unpress;
                    }
                    imageView6.setImageResource(imageResource6);
                    return;
                }
                if (view == binding.redoButton) {
                    final EraseView eraseHelper = erasePhotoActivity.eraseHelper;
                    final ErasePhotoActivity eraseActivity = eraseHelper.eraseActivity;
                    if (eraseActivity.redoHistory.isEmpty() ^ true) {
                        final ArrayList undoHistory = eraseActivity.undoHistory;
                        final ArrayList redoHistory = eraseActivity.redoHistory;
                        // Redo mirrors undo: the last redoHistory item returns to undoHistory, and
                        // the buttons are recomputed the same way.
                        undoHistory.add((EraseHistoryItem)redoHistory.remove(redoHistory.size() - 1));
                        eraseHelper.redrawHistory();
                        eraseHelper.invalidate();
                    }
                    eraseHelper.host.binding.undoButton.setEnabled(eraseHelper.host.undoHistory.isEmpty() ^ true);
                    eraseHelper.host.binding.redoButton.setEnabled(eraseHelper.host.redoHistory.isEmpty() ^ true);
                    ImageView imageView7;
                    int imageResource7;
                    if (eraseHelper.host.undoHistory.isEmpty() ^ true) {
                        imageView7 = eraseHelper.host.binding.undoButton;
                        imageResource7 = R.drawable.undo;
                    }
                    else {
                        imageView7 = eraseHelper.host.binding.undoButton;
                        imageResource7 = R.drawable.undo_unpress;
                    }
                    imageView7.setImageResource(imageResource7);
                    ImageView imageView8;
                    int imageResource8;
                    if (eraseHelper.host.redoHistory.isEmpty() ^ true) {
                        imageView8 = eraseHelper.host.binding.redoButton;
                        imageResource8 = R.drawable.redo;
                    }
                    else {
                        imageView8 = eraseHelper.host.binding.redoButton;
                        imageResource8 = R.drawable.redo_unpress;
                    }
                    imageView8.setImageResource(imageResource8);
                    return;
                }
                if (view == binding.processButton) {
                    // Result building runs on a fresh single-thread executor off the UI thread;
                    // calling shutdown right after execute still lets the queued task run, and
                    // then the thread ends.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new EraseResultTask(erasePhotoActivity, 0));
                    executor.shutdown();
                    return;
                }
                // The brush, magic and size tabs all run the same steps: select tab 0 of the
                // bottom bar, set all three panels to 8 (View.GONE), and invalidate the erase
                // view.
                if (view == binding.brushTab) {
                    binding.bottomBar.selectTab(0, true);
                    erasePhotoActivity.binding.brushPanel.setVisibility(8);
                    erasePhotoActivity.binding.magicPanel.setVisibility(8);
                    erasePhotoActivity.binding.sizePanel.setVisibility(8);
                    erasePhotoActivity.eraseHelper.invalidate();
                    return;
                }
                if (view == binding.magicTab) {
                    binding.bottomBar.selectTab(0, true);
                    erasePhotoActivity.binding.brushPanel.setVisibility(8);
                    erasePhotoActivity.binding.magicPanel.setVisibility(8);
                    erasePhotoActivity.binding.sizePanel.setVisibility(8);
                    erasePhotoActivity.eraseHelper.invalidate();
                    return;
                }
                if (view == binding.sizeTab) {
                    binding.bottomBar.selectTab(0, true);
                    erasePhotoActivity.binding.brushPanel.setVisibility(8);
                    erasePhotoActivity.binding.magicPanel.setVisibility(8);
                    erasePhotoActivity.binding.sizePanel.setVisibility(8);
                    erasePhotoActivity.eraseHelper.invalidate();
                    return;
                }
                // Any other view does nothing beyond the tap guard.
                return;
            }
            case 0: {
                // Crop screen: layoutCount selects the display state. State 1 shows currentBitmap,
                // and state 2 builds a zoom view over the static sourceBitmap. Rotate and fit
                // rebuild the zoom view in state 2, apply needs state 2, and auto crop switches
                // into it.
                final CropPhotoActivity cropPhotoActivity = (CropPhotoActivity)this.target;
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - cropPhotoActivity.lastClickTime < 500L) {
                    if (cropPhotoActivity.isProcessing) {
                        return;
                    }
                }
                // Same tap guard, using lastClickTime and isProcessing.
                cropPhotoActivity.lastClickTime = SystemClock.elapsedRealtime();
                cropPhotoActivity.isProcessing = true;
                final LayoutBindings binding = cropPhotoActivity.binding;
                if (view == binding.backButton) {
                    cropPhotoActivity.getBackDispatcher().onBackPressed();
                    return;
                }
                if (view == binding.rotateButton) {
                    // In state 2 the zoom view is reset before the bitmaps change, then removed
                    // and rebuilt at the end of this branch.
                    if (cropPhotoActivity.layoutCount == 2) {
                        cropPhotoActivity.zoomView.reset();
                    }
                    // All three bitmaps are rotated together so they stay aligned: the static
                    // sourceBitmap, originalBitmap, and currentBitmap only when it has been set.
                    CropPhotoActivity.sourceBitmap = BitmapUtils.rotate(CropPhotoActivity.sourceBitmap);
                    cropPhotoActivity.originalBitmap = BitmapUtils.rotate(cropPhotoActivity.originalBitmap);
                    final Bitmap tempBitmap = cropPhotoActivity.currentBitmap;
                    if (tempBitmap != null) {
                        cropPhotoActivity.currentBitmap = BitmapUtils.rotate(tempBitmap);
                    }
                    // Only state 1 shows currentBitmap; every other state shows sourceBitmap.
                    if (cropPhotoActivity.layoutCount == 1) {
                        ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(cropPhotoActivity.currentBitmap);
                    }
                    else {
                        ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                    }
                    // The old zoom view is removed from cropLayout, and the shared CropState left
                    // and right are zeroed, before setupZoomView builds a new one for the changed
                    // bitmap.
                    if (cropPhotoActivity.layoutCount == 2) {
                        ((RelativeLayout) cropPhotoActivity.binding.cropLayout).removeView(cropPhotoActivity.zoomView);
                        CropState.right = 0;
                        CropState.left = 0;
                        cropPhotoActivity.setupZoomView();
                        return;
                    }
                }
                else if (view == cropPhotoActivity.binding.fitButton) {
                    if (cropPhotoActivity.layoutCount == 2) {
                        cropPhotoActivity.zoomView.reset();
                    }
                    // Fit passes each bitmap through copyBitmap and scaleToScreen with the stored
                    // screen size, and touches currentBitmap only when it is set.
                    CropPhotoActivity.sourceBitmap = BitmapUtils.scaleToScreen(BitmapUtils.copyBitmap(CropPhotoActivity.sourceBitmap), cropPhotoActivity.screenWidth, cropPhotoActivity.screenHeight);
                    // imageWidth and imageHeight are refreshed from the new sourceBitmap so they
                    // match its scaled size.
                    cropPhotoActivity.imageHeight = CropPhotoActivity.sourceBitmap.getHeight();
                    cropPhotoActivity.imageWidth = CropPhotoActivity.sourceBitmap.getWidth();
                    cropPhotoActivity.originalBitmap = BitmapUtils.scaleToScreen(BitmapUtils.copyBitmap(cropPhotoActivity.originalBitmap), cropPhotoActivity.screenWidth, cropPhotoActivity.screenHeight);
                    final Bitmap tempBitmap2 = cropPhotoActivity.currentBitmap;
                    if (tempBitmap2 != null) {
                        cropPhotoActivity.currentBitmap = BitmapUtils.scaleToScreen(BitmapUtils.copyBitmap(tempBitmap2), cropPhotoActivity.screenWidth, cropPhotoActivity.screenHeight);
                    }
                    // Display and zoom view rebuild follow the same rules as rotate.
                    if (cropPhotoActivity.layoutCount == 1) {
                        ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(cropPhotoActivity.currentBitmap);
                    }
                    else {
                        ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                    }
                    if (cropPhotoActivity.layoutCount == 2) {
                        ((RelativeLayout) cropPhotoActivity.binding.cropLayout).removeView(cropPhotoActivity.zoomView);
                        CropState.right = 0;
                        CropState.left = 0;
                        cropPhotoActivity.setupZoomView();
                        return;
                    }
                }
                else {
                    if (view == cropPhotoActivity.binding.applyButton) {
                        // Outside state 2, apply only shows the AlertBuilder dialog.
                        if (cropPhotoActivity.layoutCount != 2) {
                            new AlertBuilder(cropPhotoActivity).show();
                            return;
                        }
                        // An identity Matrix, the progress dialog and the activity go to
                        // CropApplyTask under code 0.
                        final Matrix matrix = new Matrix();
                        // The progress dialog is shown before the task is submitted, and because
                        // it is not cancelable the back key does not close it.
                        final ProgressDialog progressDialog = new ProgressDialog(cropPhotoActivity, R.style.DimAlertDialog);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // Color 0 is fully transparent; the path paint is set to it and the zoom
                        // view is redrawn before the task is submitted.
                        DrawStyles.pathPaint.setColor(0);
                        cropPhotoActivity.zoomView.invalidate();
                        final ExecutorService executor = Executors.newSingleThreadExecutor();
                        // Same executor pattern as the erase screen: one task, then shutdown,
                        // which still lets that task run.
                        executor.submit(new CropApplyTask(cropPhotoActivity, matrix, progressDialog, 0));
                        executor.shutdown();
                        return;
                    }
                    final View autoCropButton = (RelativeLayout) cropPhotoActivity.binding.autoCropButton;
                    // Auto crop acts only outside state 2; in state 2 the tap only hides the
                    // button.
                    if (view == autoCropButton) {
                        if (cropPhotoActivity.layoutCount != 2) {
                            // While isSegmenting is false, a tap sets the flag, makes the button
                            // visible (0 is View.VISIBLE) and returns without hiding it; later
                            // taps go on to the steps below.
                            if (!cropPhotoActivity.isSegmenting) {
                                cropPhotoActivity.isSegmenting = true;
                                autoCropButton.setVisibility(0);
                                return;
                            }
                            // Without a currentBitmap, the crop starts at once from an immutable
                            // copy of originalBitmap, the same switch to state 2 as the No answer.
                            // With a currentBitmap, a dialog asks first, and DialogChoiceListener
                            // codes 0 and 1 handle Yes and No.
                            if (cropPhotoActivity.currentBitmap == null) {
                                final Bitmap workingBitmap = cropPhotoActivity.originalBitmap;
                                CropPhotoActivity.sourceBitmap = workingBitmap.copy(workingBitmap.getConfig(), false);
                                cropPhotoActivity.layoutCount = 2;
                                CropState.right = 0;
                                CropState.left = 0;
                                ((ImageView) cropPhotoActivity.binding.imageView).setImageBitmap(CropPhotoActivity.sourceBitmap);
                                cropPhotoActivity.setupZoomView();
                            }
                            else {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(cropPhotoActivity, R.style.DimAlertDialog);
                                builder.setMessage("Do you need auto crop photo?");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Yes", new DialogChoiceListener(cropPhotoActivity, 0));
                                builder.setNegativeButton("No", new DialogChoiceListener(cropPhotoActivity, 1));
                                builder.create().show();
                            }
                        }
                        ((RelativeLayout) cropPhotoActivity.binding.autoCropButton).setVisibility(8);
                    }
                    return;
                }
            }
        }
    }
}
