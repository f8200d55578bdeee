package app.photoedit.callback;

import app.core.MultiTypeHandler;

import sticker.PhotoTileListener;
import sticker.PhotoTileView;

import syranor.photoedit.chaprimaker.EffectActivity;

/**
 * Tile listener chosen by kind: 5 for the effect screen's stickers (target EffectActivity); any
 * other kind is the editor's handler, MultiTypeHandler of the same kind (7, target
 * EditPhotoActivity).
 */
public final class StickerCallback implements PhotoTileListener {
    public final int kind;
    public final Object target;

    public StickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSelected(PhotoTileView stickerView) {
        switch (kind) {
            case 5: {
                // Only one sticker shows its controls; the tapped one is raised above the others.
                EffectActivity activity = (EffectActivity) target;
                activity.clearStickerSelections();
                activity.selectedSticker = stickerView;
                activity.selectedSticker.select();
                activity.selectedSticker.bringToFront();
                return;
            }
            default:
                new MultiTypeHandler(kind, target).onSelected(stickerView);
                return;
        }
    }

    @Override
    public void onRemoved(PhotoTileView stickerView) {
        switch (kind) {
            case 5: {
                EffectActivity activity = (EffectActivity) target;
                activity.binding.root.removeView(stickerView);
                activity.clearStickerSelections();
                return;
            }
            default:
                new MultiTypeHandler(kind, target).onRemoved(stickerView);
                return;
        }
    }
}
