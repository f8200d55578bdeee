/*
 * Touch handler for the handles of a TextStickerView: mode 0 resizes the sticker's self view by
 * changing its layout size and margins, and any other mode rotates it. Both modes keep gesture
 * state in fields of the sticker view, set on ACTION_DOWN and read on ACTION_MOVE. Both end every
 * event by refreshing the ResizeTextView's text size, and both return true, so every event is
 * consumed.
 */
package app.photoedit.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.text_sticker.ResizeTextView;

public final class StickerTouchListener implements View.OnTouchListener {
	public final int action;
	public final TextStickerView stickerView;
	
	public StickerTouchListener(TextStickerView textStickerView, int i) {
		this.action = i;
		this.stickerView = textStickerView;
	}
	
	// mode 0 resizes the sticker, any other mode rotates it
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int i = this.action;
		TextStickerView stickerView = this.stickerView;
		switch(i) {
			case 0:
				
				int x = (int) motionEvent.getRawX();
				int y = (int) motionEvent.getRawY();
				View borderView = stickerView.self;
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) borderView.getLayoutParams();
				switch(motionEvent.getAction()) {
					// On down, dragOffsetX/Y store the starting raw point, pivotY and pivotX store
					// the view's width and height, and startScale and startRotation store its left
					// and top margins.
					case 0:
						stickerView.dragOffsetX = x;
						stickerView.dragOffsetY = y;
						stickerView.pivotY = borderView.getWidth();
						stickerView.pivotX = borderView.getHeight();
						borderView.getLocationOnScreen(new int[2]);
						stickerView.startScale = params.leftMargin;
						stickerView.startRotation = params.topMargin;
						break;
					// Up (1), cancel (3) and pointer-up (6) each trigger performLongClick on the
					// view.
					case 1:
						borderView.performLongClick();
						break;
					case 2:
						float angle = (float) Math.toDegrees(Math.atan2(y - stickerView.dragOffsetY, x - stickerView.dragOffsetX));
						// atan2 returns an angle from -180 to 180, so negative angles are moved
						// into 0–360.
						if(angle < 0.0f) {
							angle += 360.0f;
						}
						int dx = x - stickerView.dragOffsetX;
						int dy = y - stickerView.dragOffsetY;
						double dist = Math.sqrt(dx * dx + dy * dy);
						// The drag is projected onto the view's rotated axes: the drag length
						// times the cosine and the sine of the drag angle minus the view's
						// rotation. Example: with no rotation, a drag of 50 straight right gives
						// angle 0, distance 50, newWidth 50 and newHeight 0.
						int newWidth = (int) (Math.cos(Math.toRadians(angle - borderView.getRotation())) * dist);
						int newHeight = (int) (Math.sin(Math.toRadians(angle - borderView.getRotation())) * dist);
						// The size grows by twice the projected drag, and the margin moves back by
						// the drag once, so the center stays put. Example: a start width of 200
						// and newWidth 50 give width 300 and leftMargin equal to the start margin
						// minus 50.
						int width = (newWidth * 2) + stickerView.pivotY;
						int height = (newHeight * 2) + stickerView.pivotX;
						// Each axis is applied only when its new size is over 150 pixels. A drag
						// that would make a side 150 or less leaves that side and its margin
						// unchanged.
						if(width > 150) {
							params.width = width;
							params.leftMargin = (int) (stickerView.startScale - newWidth);
						}
						if(height > 150) {
							params.height = height;
							params.topMargin = (int) (stickerView.startRotation - newHeight);
						}
						borderView.setLayoutParams(params);
						borderView.invalidate();
						break;
					case 3:
						borderView.performLongClick();
						break;
					case 6:
						borderView.performLongClick();
						break;
				}
				borderView.invalidate();
				ResizeTextView textView = stickerView.textView;
				textView.adjustTextSize();
				textView.invalidate();
				stickerView.invalidate();
				return true;
			default:
				
				RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) stickerView.self.getLayoutParams();
				stickerView.parentLayout = (RelativeLayout) stickerView.getParent();
				int[] location = new int[2];
				stickerView.parentLayout.getLocationOnScreen(location);
				// Raw screen coordinates are turned into the parent layout's coordinates by
				// subtracting the parent's position on screen.
				int x2 = ((int) motionEvent.getRawX()) - location[0];
				int y2 = ((int) motionEvent.getRawY()) - location[1];
				switch(motionEvent.getAction()) {
					case 0:
						stickerView.lastAngle = stickerView.self.getRotation();
						// On down, the starting rotation and the sticker's center in parent
						// coordinates (margin plus half the size) are stored. dragOffsetX/Y then
						// hold the start vector from that center, with y flipped so that up is
						// positive.
						stickerView.prevX = params2.leftMargin + (stickerView.getWidth() / 2);
						stickerView.prevY = params2.topMargin + (stickerView.getHeight() / 2);
						stickerView.dragOffsetX = x2 - stickerView.prevX;
						stickerView.dragOffsetY = stickerView.prevY - y2;
						break;
					case 1:
						break;
					case 2:
						stickerView.self.setLayerType(2, null);
						int dx2 = stickerView.prevY - y2;
						// The new rotation is the starting rotation plus the angle swept from the
						// start vector to the current vector, cut to whole degrees and taken
						// modulo 360. Example: a start vector pointing right (0°) and a current
						// vector pointing up (90°) give lastAngle minus 90, a counter-clockwise
						// turn on screen.
						stickerView.self.setRotation((stickerView.lastAngle + ((int) (Math.toDegrees(Math.atan2(stickerView.dragOffsetY, stickerView.dragOffsetX)) - Math.toDegrees(Math.atan2(dx2, x2 - stickerView.prevX))))) % 360.0f);
						break;
					default:
						break;
				}
				stickerView.self.invalidate();
				ResizeTextView resizeTextView = stickerView.textView;
				resizeTextView.invalidate();
				resizeTextView.adjustTextSize();
				return true;
		}
	}
}
