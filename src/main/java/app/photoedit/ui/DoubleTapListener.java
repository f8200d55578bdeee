/*
 * On a double tap, makes the sticker's text field non-focusable and selected with the cursor
 * hidden. It clears the text when the field still holds one of four placeholder prompts.
 */
package app.photoedit.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final StickerDragListener holder;

    public DoubleTapListener(StickerDragListener stickerDragListener) {
        this.holder = stickerDragListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        holder.sticker.editText.setFocusable(false);
        holder.sticker.editText.setFocusableInTouchMode(false);
        holder.sticker.editText.setClickable(true);
        holder.sticker.editText.setSelected(true);
        holder.sticker.editText.setCursorVisible(false);
        // Only an exact match with a placeholder clears the text, so user-entered text is kept.
        // Every path returns false, so the double tap is never reported as consumed.
        if (holder.sticker.editText.getText().toString().equals("Double Tap To Enter His Name")) {
            holder.sticker.editText.setText("");
            return false;
        } else if (holder.sticker.editText.getText().toString().equals("Double Tap To Enter Text")) {
            holder.sticker.editText.setText("");
            return false;
        } else if (holder.sticker.editText.getText().toString().equals("Double Tap To Enter Her Name")) {
            holder.sticker.editText.setText("");
            return false;
        } else if (!holder.sticker.editText.getText().toString().equals("Double Tap To Enter Name")) {
            return false;
        } else {
            holder.sticker.editText.setText("");
            return false;
        }
    }
}
