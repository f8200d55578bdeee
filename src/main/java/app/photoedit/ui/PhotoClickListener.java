/*
 * Click handler for adapter tiles. Each instance remembers the adapter, the tapped position and a
 * kind, and onClick casts the adapter and its host to what that kind expects. Kinds 0 and 2 decode
 * the tapped image and add it as a new active sticker centred in a container. Kind 1 applies a
 * typeface to the shared text sticker, and kind 3 toggles a selection flag and count. Kind 4 opens
 * SelectPhotoCropActivity for a suit. Kind 5 and the default swap the background or suit image in
 * SuitEditActivity and store the chosen position as a view tag.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;
import syranor.photoedit.chaprimaker.SelectSuitActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final recycler.TileAdapter owner;
    public final int position;

    /**
     * The arguments are owner, position and then kind, with kind last, unlike ActionClickListener.
     */
    public PhotoClickListener(recycler.TileAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        recycler.TileAdapter owner = this.owner;
        switch (kind) {
            case 0: {
                ImageListAdapter2 adapter = (ImageListAdapter2) owner;
                EditPhotoActivity activity = (EditPhotoActivity) adapter.activity;
                activity.clearSelection();
                // decodeFile returns null for a path it cannot decode, and the getWidth call below
                // then throws.
                Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                (activity.selectedStickerView = new sticker.PhotoTileView(activity, new app.core.MultiTypeHandler(7, activity))).setImageBitmap(bitmap);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
                int hairIndex = activity.selectedHairIndex;
                // Centres the sticker on half of selectedHairIndex. With 1080 and a 400 px wide
                // bitmap, leftMargin = 540 − 200 = 340.
                params.leftMargin = hairIndex / 2 - params.width / 2;
                // The top edge centres on selectedChainIndex, the container height. For example,
                // (1000 - 300) / 2 = 350 for a 300 px tall bitmap.
                params.topMargin = (activity.selectedChainIndex - params.height) / 2;
                activity.selectedStickerView.setLayoutParams(params);
                activity.binding.stickerContainer.addView(activity.selectedStickerView);
                activity.selectedStickerView.bringToFront();
                activity.selectedStickerView.activate();
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                TextStyleAdapter adapter = (TextStyleAdapter) owner;
                // pos changes on every tap. The typeface and its index are written to the sticker
                // only when sharedTextItem is non-null.
                adapter.activity.pos = position;
                TextStickerView textItem = EffectActivity.sharedTextItem;
                if (textItem != null) {
                    Typeface typeface = (Typeface) adapter.items.get(position);
                    textItem.textView.setTypeface(typeface);
                    EffectActivity.sharedTextItem.setfontstyleposition(position);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                TextStyleAdapter adapter = (TextStyleAdapter) owner;
                EffectActivity activity = adapter.activity;
                sticker.PhotoTileView selectedSticker = activity.selectedSticker;
                // The previous sticker is deselected before selectedSticker is replaced by the new
                // one.
                if (selectedSticker != null) {
                    selectedSticker.deselect();
                }
                Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                (activity.selectedSticker = new sticker.PhotoTileView(activity, new app.photoedit.callback.StickerCallback(5, activity))).setImageBitmap(bitmap);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
                // Same centring as kind 0, with contrastValue and saturationValue as the width and
                // height to centre in. For example, 1000 and a 200 px wide bitmap give a
                // leftMargin of 400.
                params.leftMargin = activity.contrastValue / 2 - params.width / 2;
                params.topMargin = (activity.saturationValue - params.height) / 2;
                activity.selectedSticker.setLayoutParams(params);
                activity.binding.root.addView(activity.selectedSticker);
                activity.selectedSticker.bringToFront();
                activity.selectedSticker.activate();
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                ThumbnailAdapter adapter = (ThumbnailAdapter) owner;
                MyImageActivity activity = (MyImageActivity) adapter.owner;
                ArrayList list = activity.creations;
                // Flips the flag and keeps selectedCount in step. A false flag at position 2
                // becomes true and the count goes up by one, and a second tap undoes both.
                list.set(position, !(Boolean) list.get(position));
                if ((Boolean) activity.creations.get(position)) {
                    activity.selectedCount++;
                } else {
                    activity.selectedCount--;
                }
                activity.updateSelectAllButton();
                adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                SelectSuitActivity activity = (SelectSuitActivity) ((ImageListAdapter2) owner).activity;
                // The tapped position travels to the crop screen as suitPos, together with isSuit
                // set to true.
                activity.selectedPosition = position;
                Intent intent = new Intent(activity, SelectPhotoCropActivity.class);
                intent.putExtra("suitPos", activity.selectedPosition);
                intent.putExtra("isSuit", true);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                ImageListAdapter2 adapter = (ImageListAdapter2) owner;
                SuitEditActivity activity = (SuitEditActivity) adapter.activity;
                // Position 0 clears the background; other positions load it with the saved transform.
                if (Integer.parseInt(activity.binding.recyBackground.getTag().toString()) != position || position == 0) {
                    // Reached for a new position, or for 0 even when 0 is already selected. The
                    // tag stores the position as text for the comparison made at bind time in
                    // ImageListAdapter2.
                    activity.binding.recyBackground.setTag("" + position);
                    if (position == 0) {
                        activity.binding.imgBackground.setImageBitmap(null);
                    } else {
                        Bitmap bitmap = activity.selectedBitmap = BitmapFactory.decodeFile((String) ((ArrayList) adapter.items).get(position));
                        activity.binding.imgBackground.setImageBitmap(bitmap);
                        // The activity's stored pivot, scale, translation and rotation values are
                        // applied to the new background.
                        activity.binding.imgBackground.setPivotX(activity.pivotX);
                        activity.binding.imgBackground.setPivotY(activity.pivotY);
                        activity.binding.imgBackground.setScaleX(activity.scaleX);
                        activity.binding.imgBackground.setScaleY(activity.scaleY);
                        activity.binding.imgBackground.setTranslationX(activity.translationX);
                        activity.binding.imgBackground.setTranslationY(activity.translationY);
                        activity.binding.imgBackground.setRotation(activity.rotation);
                        activity.binding.imgBackground.setRotationX(activity.rotationX);
                        activity.binding.imgBackground.setRotationY(activity.rotationY);
                        activity.binding.imgBackground.invalidate();
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                ThumbnailAdapter adapter = (ThumbnailAdapter) owner;
                SuitEditActivity activity = (SuitEditActivity) adapter.owner;
                // Tapping the current suit again does nothing. Otherwise the image comes from the
                // activity's suitPaths list, not from the adapter's list, and the tag records the
                // new position.
                if (Integer.parseInt(activity.binding.recySuit.getTag().toString()) != position) {
                    Bitmap bitmap = BitmapFactory.decodeFile((String) activity.suitPaths.get(position));
                    activity.binding.imgSuit.setImageBitmap(bitmap);
                    activity.binding.recySuit.setTag("" + position);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
