/*
 * One click handler serves many screens. The constructor stores an owner, a kind code and an
 * argument, and onClick switches on kind, casts owner and arg to the types that kind expects, and
 * runs that screen's action. Kinds 0, 1, 4, 6, 7 and 11 dismiss a dialog and finish the activity
 * held as a TypedBackCallback's target. The other kinds reset editor state, delete files, or
 * return a crop screen to its picker. A mismatched owner or arg for a kind only fails at click
 * time, with a ClassCastException.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.ImageCropActivity;
import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.PreviewActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import eraser.EraseView;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases, and any other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Cast in onClick to whatever the kind expects, such as a TypedBackCallback, an activity, a
     * MultiTypeHandler or p2.x_2.
     */
    public final Object owner;
    /**
     * Usually the Dialog to dismiss. For kind 3 it is a TextStickerView, and for the default
     * branch a p2.w_2.
     */
    public final Object arg;

    /**
     * Takes owner first and kind second. Owner and arg are both untyped, so the caller must pass
     * the pair that the chosen kind casts to.
     */
    public ActionClickListener(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // Index passed to the lookup in the default branch when the holder's RecyclerView r is
        // null.
        int noPosition = -1;
        int kind = this.kind;
        Object arg = this.arg;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                Dialog dialog = (Dialog) arg;
                // getClass() is used only to throw NullPointerException early when the callback is
                // null, before the dialog is touched.
                callback.getClass();
                // The dialog is dismissed while the target activity is still alive, and only then
                // is the activity finished.
                dialog.dismiss();
                ((CropPhotoActivity) callback.target).finish();
                return;
            }
            // Same dismiss-then-finish sequence as kind 0, with EditPhotoActivity as the target.
            case 1: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                Dialog dialog = (Dialog) arg;
                callback.getClass();
                dialog.dismiss();
                ((EditPhotoActivity) callback.target).finish();
                return;
            }
            case 2: {
                EffectActivity activity = (EffectActivity) owner;
                Dialog dialog = (Dialog) arg;
                // Clears the text-editing flag, then changes the text sticker panel's visibility
                // and closes the dialog.
                activity.isEditingText = false;
                activity.binding.textStickerPanel.setVisibility(8);
                dialog.dismiss();
                return;
            }
            case 3: {
                EffectActivity activity = (EffectActivity) owner;
                TextStickerView textSticker = (TextStickerView) arg;
                activity.getClass();
                // Storing the tapped sticker in the static sharedTextItem makes it the target of
                // later font picks, which PhotoClickListener kind 1 reads back from this field.
                EffectActivity.sharedTextItem = textSticker;
                textSticker.bringToFront();
                activity.clearStickerSelections();
                activity.binding.textStickerPanel.setVisibility(View.VISIBLE);
                activity.isFilterApplied = true;
                activity.binding.bottomBar.selectTab(1, false);
                activity.clearTextStickerFocus();
                // pos takes the sticker's saved font style index before the typeface list is
                // rebound, so the rebind sees the new value.
                activity.pos = EffectActivity.sharedTextItem.getfontstyleposition();
                activity.typefaceAdapter.notifyDataSetChanged();
                int selectedTab = activity.pos;
                // A pos of -1 or lower skips the scroll; pos 3, for example, scrolls the typeface
                // list to row 3. While layout is suppressed no scroll is tried, and without a
                // LayoutManager an error is only logged.
                if (selectedTab > -1) {
                    RecyclerView list = activity.binding.typefaceList;
                    if (!list.isLayoutSuppressed()) {
                        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                        if (layoutManager == null) {
                            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        } else {
                            list.smoothScrollToPosition(selectedTab);
                        }
                    }
                }
                // The color seek bar is set from the sticker's stored color position.
                activity.binding.colorSeekBar.setProgress(EffectActivity.sharedTextItem.getColorposition());
                activity.clearStickerSelections();
                activity.binding.stickerPanel.setVisibility(View.GONE);
                activity.binding.filterPanel.setVisibility(View.GONE);
                return;
            }
            case 4: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                Dialog dialog = (Dialog) arg;
                callback.getClass();
                // Same dismiss-then-finish sequence as kind 0, with EffectActivity as the target.
                dialog.dismiss();
                ((EffectActivity) callback.target).finish();
                return;
            }
            case 5: {
                app.editor.MultiTypeHandler handler = (app.editor.MultiTypeHandler) owner;
                // Both history lists are cleared before pendingBitmap is reloaded into the erase
                // view, so undo and redo cannot step back past the reset.
                Dialog dialog = (Dialog) arg;
                ((ErasePhotoActivity) handler.target).undoHistory.clear();
                ((ErasePhotoActivity) handler.target).redoHistory.clear();
                EraseView eraseView = ((ErasePhotoActivity) handler.target).eraseHelper;
                Bitmap pendingBitmap = ErasePhotoActivity.pendingBitmap;
                eraseView.loadImage(pendingBitmap);
                ErasePhotoActivity undoActivity = (ErasePhotoActivity) handler.target;
                // Each button's enabled state and icon follow whether its history is empty. Right
                // after the clears both lists are empty, so undo and redo end up disabled and show
                // the unpress icons.
                undoActivity.binding.imgUndo.setEnabled(!undoActivity.undoHistory.isEmpty());
                ErasePhotoActivity redoActivity = (ErasePhotoActivity) handler.target;
                redoActivity.binding.imgRedo.setEnabled(!redoActivity.redoHistory.isEmpty());
                ErasePhotoActivity undoIconActivity = (ErasePhotoActivity) handler.target;
                undoIconActivity.binding.imgUndo.setImageResource(!undoIconActivity.undoHistory.isEmpty() ? R.drawable.undo : R.drawable.undo_unpress);
                ErasePhotoActivity redoIconActivity = (ErasePhotoActivity) handler.target;
                redoIconActivity.binding.imgRedo.setImageResource(!redoIconActivity.redoHistory.isEmpty() ? R.drawable.redo : R.drawable.redo_unpress);
                dialog.dismiss();
                return;
            }
            case 6: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                Dialog dialog = (Dialog) arg;
                callback.getClass();
                // Same dismiss-then-finish sequence as kind 0, with ErasePhotoActivity as the
                // target.
                dialog.dismiss();
                ((ErasePhotoActivity) callback.target).finish();
                return;
            }
            case 7: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                // Same dismiss-then-finish sequence as kind 0, with ImageCropActivity as the
                // target.
                Dialog dialog = (Dialog) arg;
                callback.getClass();
                dialog.dismiss();
                ((ImageCropActivity) callback.target).finish();
                return;
            }
            case 8: {
                MyImageActivity activity = (MyImageActivity) owner;
                Dialog dialog = (Dialog) arg;
                // creations holds one Boolean selection flag per entry of allImages, index for
                // index. Every flagged file is deleted, and its path is then handed to the media
                // scanner on its own.
                for (int index = 0; index < activity.creations.size(); index++) {
                    if ((Boolean) activity.creations.get(index)) {
                        String[] paths = new String[1];
                        File file = new File((String) activity.allImages.get(index));
                        file.delete();
                        paths[0] = file.getAbsolutePath();
                        MediaScannerConnection.scanFile(activity, paths, new String[]{"image/*"}, null);
                    }
                }
                dialog.dismiss();
                Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
                // selectAll is reset before binding.third's click handler is fired
                // programmatically.
                activity.selectAll = false;
                ((ImageView) activity.binding.third).callOnClick();
                new app.core.AlertBuilder(activity).show();
                return;
            }
            case 9: {
                PreviewActivity activity = (PreviewActivity) owner;
                Dialog dialog = (Dialog) arg;
                // The path is read again from the launching intent's imagepath extra, so that
                // intent must carry extras.
                activity.imagePath = activity.getIntent().getExtras().getString("imagepath");
                new File(activity.imagePath).delete();
                Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
                String path = activity.imagePath;
                // The scan-file broadcast for the deleted path asks the media scanner to update
                // its entry for that file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(path)));
                activity.sendBroadcast(intent);
                dialog.dismiss();
                // Opens MyImageActivity and finishes this preview so that it does not stay on the
                // back stack.
                activity.startActivity(new Intent(activity, MyImageActivity.class));
                activity.finish();
                return;
            }
            case 10: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                Dialog dialog = (Dialog) arg;
                // This kind does not close the screen. It returns SelectPhotoCropActivity from its
                // crop view to the picker: the picker layout is shown, the done button and crop
                // layout are hidden, and the title is reset.
                SelectPhotoCropActivity activity = (SelectPhotoCropActivity) callback.target;
                ((ConstraintLayout) activity.binding.selectPhotoLayout).setVisibility(View.VISIBLE);
                ((ImageView) activity.binding.imgDone).setVisibility(View.GONE);
                ((ConstraintLayout) activity.binding.cropLayout).setVisibility(View.GONE);
                ((MediumTextView) activity.binding.txtTitle).setText("Select Photo");
                CropImageView cropView = (CropImageView) activity.binding.cropImageView;
                cropView.clearImage();
                // The overlay is looked up by the cropper library's view id and may be absent.
                // Only when it is found is its initial crop window cleared after clearImage.
                CropOverlayView overlay = cropView.findViewById(com.canhub.cropper.R.id.CropOverlayView);
                if (overlay != null) {
                    overlay.setInitialCropWindowRect(null);
                }
                dialog.dismiss();
                return;
            }
            case 11: {
                backpress.TypedBackCallback callback = (backpress.TypedBackCallback) owner;
                Dialog dialog = (Dialog) arg;
                callback.getClass();
                // Same dismiss-then-finish sequence as kind 0, with SuitEditActivity as the
                // target.
                dialog.dismiss();
                ((SuitEditActivity) callback.target).finish();
                return;
            }
            default: {
                // Any kind outside 0 to 11 arrives here, with owner as p2.x_2 and arg as p2.w_2.
                p2.x_2 outer = (p2.x_2) owner;
                p2.w_2 holder = (p2.w_2) arg;
                int value = p2.w_2.v;
                // Kotlin null checks on both operands, named after the captured this$0 and this$1.
                Intrinsics.checkNotNullParameter(outer, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Takes the entry of h at the holder's adapter position in r and passes it to g
                // with true.
                ArrayList tabs = outer.h;
                RecyclerView recyclerView = holder.r;
                Object tab = tabs.get(recyclerView != null ? recyclerView.getChildAdapterPosition(holder.itemView) : noPosition);
                Intrinsics.checkNotNullExpressionValue(tab, "tabs[adapterPosition]");
                outer.g((p2.h_2) tab, true);
                return;
            }
        }
    }
}
