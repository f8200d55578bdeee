/*
 * One touch listener used by several screens; the action code decides which type the target object
 * is cast to, and each cast is unchecked. On EditPhotoActivity and EffectActivity it clears
 * selections and hides panels when the background is touched. On ErasePhotoActivity and
 * SuitEditActivity it returns true for touches on the listed panel views, so their own
 * onTouchEvent does not run. For any other code it tracks taps on an InputHolder.
 */
package app.photoedit.ui;

import android.view.MotionEvent;
import android.view.View;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.ErasePhotoActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import editphoto.ui.AppComponent;
import editphoto.ui.EditorPanelBinding;
import editphoto.ui.SuitEditBinding;

import input.InputHolder;

public final class ViewTouchListener implements View.OnTouchListener {
	public final int action;
	public final Object target;
	
	public ViewTouchListener(int i, Object obj) {
		this.action = i;
		this.target = obj;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int i = this.action;
		Object obj = this.target;
		switch(i) {
			case 0:
				
				EditPhotoActivity photoActivity = (EditPhotoActivity) obj;
				// Only touches on editorLayout or editImage clear the selection. Returning false
				// lets the touched view's own handling run either way.
				if(view != photoActivity.binding.editorLayout) {
					if(view != photoActivity.binding.editImage) {
						return false;
					}
				}
				photoActivity.clearSelection();
				photoActivity.binding.colorConstraintLayout.setVisibility(8);
				return false;
			case 1:
				
				EffectActivity effectActivity = (EffectActivity) obj;
				EditorPanelBinding panelBinding = effectActivity.binding;
				// A touch on the root view closes all three panels and drops sticker focus, but
				// still returns false.
				if(view == panelBinding.root) {
					effectActivity.clearStickerSelections();
					effectActivity.clearTextStickerFocus();
					effectActivity.isFilterApplied = false;
					effectActivity.binding.textStickerPanel.setVisibility(8);
					effectActivity.binding.stickerPanel.setVisibility(8);
					effectActivity.binding.filterPanel.setVisibility(8);
				} else if((view == panelBinding.filterPanel) || (view == panelBinding.textStickerPanel) || (view == panelBinding.stickerPanel)) {
					// touches on the open panels are consumed
					return true;
				}
				return false;
			case 2:
				
				AppComponent appComponent = ((ErasePhotoActivity) obj).binding;
				// Touches on the toolbar, bottom and size layouts are consumed; touches on any
				// other view are passed on.
				if((view != appComponent.toolbarLayout) && (view != appComponent.bottomLayout) && (view != appComponent.sizeLayout)) {
					return false;
				} else {
					return true;
				}
			case 3:
				
				SuitEditBinding editBinding = ((SuitEditActivity) obj).binding;
				if((view != editBinding.llSuit) && (view != editBinding.llErase) && (view != editBinding.conBg)) {
					if(view != editBinding.conFilter) {
						return false;
					}
				}
				return true;
			default:
				
				InputHolder inputHolder = (InputHolder) obj;
				inputHolder.getClass();
				// Only ACTION_UP (1) counts as a tap.
				if(motionEvent.getAction() == 1) {
					long currentTime = System.currentTimeMillis();
					long touchTime = inputHolder.lastTapTime;
					boolean isMultiClick;
					long timeDiff = currentTime - touchTime;
					// A tap within 0–300 ms of the previous one leaves quickTap as it is. A slower
					// tap, or a clock that went backwards, clears quickTap before onTap runs.
					// Example: taps 200 ms apart leave quickTap true during onTap; taps 500 ms
					// apart make it false.
					if(timeDiff >= 0 && timeDiff <= 300) {
						isMultiClick = false;
					} else {
						isMultiClick = true;
					}
					if(isMultiClick) {
						inputHolder.quickTap = false;
					}
					inputHolder.onTap();
					// After onTap, quickTap is set back to true and lastTapTime is updated, so the
					// next tap is measured from this one.
					inputHolder.quickTap = true;
					inputHolder.lastTapTime = System.currentTimeMillis();
				}
				return false;
		}
	}
}
