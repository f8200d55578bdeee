package sticker;

/**
 * Told when a placed tile is tapped or its delete handle is pressed.
 */
public interface PhotoTileListener {

    void onSelected(PhotoTileView stickerView);

    void onRemoved(PhotoTileView stickerView);
}
