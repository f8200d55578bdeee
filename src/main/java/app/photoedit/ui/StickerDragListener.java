/*
 * Drags a text sticker and is attached to its text view. Every touch clears EffectActivity's
 * sticker selections and is ignored while the text view has focus. A press (action 0) shows the
 * controls and stores the finger's offset from the margins. A move (action 2) sets the margins to
 * the finger position less that offset. The event then goes to a DoubleTapListener gesture
 * detector, whose result is returned.
 */
package app.photoedit.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.EffectActivity;

public final class StickerDragListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final TextStickerView sticker;

    public StickerDragListener(TextStickerView textStickerView) {
        this.sticker = textStickerView;
        this.gestureDetector = new GestureDetector(textStickerView.context, new DoubleTapListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextStickerView textStickerView = this.sticker;
        EffectActivity effectActivity = textStickerView.activity;
        effectActivity.clearStickerSelections();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textStickerView.getLayoutParams();
        if (textStickerView.textView.isFocused()) {
            // Returning false here also skips the gesture detector, so a focused text view gets
            // neither drags nor double taps.
            return false;
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 2) {
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                RelativeLayout relativeLayout = (RelativeLayout) textStickerView.getParent();
                textStickerView.parentLayout = relativeLayout;
                // Keep at least a third of the sticker inside the parent while dragging.
                int i = rawX - textStickerView.dragOffsetX;
                int width = textStickerView.getWidth();
                // Each axis is checked on its own. With a 300-wide sticker in a 1000-wide parent,
                // a new left margin is taken only between -200 and 900 exclusive; otherwise the
                // old margin stays.
                if (i > -((width * 2) / 3) && rawX - textStickerView.dragOffsetX < textStickerView.parentLayout.getWidth() - (textStickerView.getWidth() / 3)) {
                    layoutParams.leftMargin = rawX - textStickerView.dragOffsetX;
                }
                int i2 = rawY - textStickerView.dragOffsetY;
                int height = textStickerView.getHeight();
                if (i2 > -((height * 2) / 3) && rawY - textStickerView.dragOffsetY < textStickerView.parentLayout.getHeight() - (textStickerView.getHeight() / 3)) {
                    layoutParams.topMargin = rawY - textStickerView.dragOffsetY;
                }
                // Large negative right and bottom margins stop the RelativeLayout from shrinking
                // the sticker as it nears the far edges.
                layoutParams.rightMargin = -1000;
                layoutParams.bottomMargin = -1000;
                textStickerView.setLayoutParams(layoutParams);
            }
        } else {
            textStickerView.performClick();
            // The tag must hold an Integer, as setnum stores, or this cast fails; only tag 2 shows
            // the close button.
            if (((Integer) textStickerView.textView.getTag()).intValue() == 2) {
                textStickerView.closeButton.setVisibility(0);
            } else {
                textStickerView.closeButton.setVisibility(8);
            }
            textStickerView.rotateButton.setVisibility(0);
            textStickerView.zoomButton.setVisibility(0);
            ImageView imageView = textStickerView.outRing;
            imageView.setVisibility(0);
            textStickerView.editTextButton.setVisibility(0);
            // A press at rawX 500 with leftMargin 200 stores 300, so a move to 550 puts the left
            // margin at 250.
            textStickerView.dragOffsetX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
            textStickerView.dragOffsetY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
        }
        textStickerView.invalidate();
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
