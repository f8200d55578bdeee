/*
 * Handles the close and remove buttons of the photo editor; the action code picks which items to
 * remove or which panel to hide. Cases 0, 3 and 5 go through the children of editorLayout and
 * remove PhotoTileView items by flag: isEyelens and isGoggles, isBottomItem, or isSticker. They
 * also reset the matching activity flag, hide the color panel and clear the selection. The other
 * cases only hide one panel.
 */
package app.photoedit.ui;

import android.view.View;

import syranor.photoedit.chaprimaker.EditPhotoActivity;

import sticker.PhotoTileView;

public final class EditPhotoClickListener implements View.OnClickListener {
	public final int action;
	public final EditPhotoActivity activity;
	
	public EditPhotoClickListener(EditPhotoActivity editPhotoActivity, int i) {
		this.action = i;
		this.activity = editPhotoActivity;
	}
	
	@Override
	public final void onClick(View view) {
		int i = this.action;
		EditPhotoActivity activity = this.activity;
		switch(i) {
			case 0:
				
				// Each child is cast to PhotoTileView. A child of another type throws a
				// ClassCastException, which is printed, and the loop goes on to the next index.
				for(int i8 = 0; i8 < activity.binding.editorLayout.getChildCount(); i8++) {
					try {
						PhotoTileView photoTileView = (PhotoTileView) activity.binding.editorLayout.getChildAt(i8);
						if(photoTileView.isEyelens) {
							activity.isLoadingEyelens = false;
							activity.binding.editorLayout.removeView(photoTileView);
							// Stepping back keeps the shifted child from being skipped. Example:
							// with children [A (eyelens), B], removing A at index 0 moves B to
							// index 0; i8-- and then the loop's i8++ bring the index back to 0, so
							// B is checked.
							i8--;
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					
				}
				// A second pass over the children that are left removes goggles items in the same
				// way.
				for(int i9 = 0; i9 < activity.binding.editorLayout.getChildCount(); i9++) {
					try {
						PhotoTileView photoTileView2 = (PhotoTileView) activity.binding.editorLayout.getChildAt(i9);
						if(photoTileView2.isGoggles) {
							activity.isLoadingGoggles = false;
							activity.binding.editorLayout.removeView(photoTileView2);
							i9--;
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					
				}
				// Case 0 hides the color panel and clears the selection once, after both passes,
				// even if nothing was removed.
				activity.binding.colorConstraintLayout.setVisibility(8);
				activity.selectedStickerView = null;
				activity.clearSelection();
				return;
			case 1:
				
				// Cases 1, 2 and 4 and the default only hide a panel with GONE; items already
				// placed in editorLayout stay.
				activity.binding.eyeLensConstraintLayout.setVisibility(8);
				return;
			case 2:
				
				activity.binding.tattooConstraintLayout.setVisibility(8);
				return;
			case 3:
				
				for(int i10 = 0; i10 < activity.binding.editorLayout.getChildCount(); i10++) {
					try {
						PhotoTileView photoTileView3 = (PhotoTileView) activity.binding.editorLayout.getChildAt(i10);
						if(photoTileView3.isBottomItem) {
							// Removing a bottom item resets isLoadingEyelensDisplay. Here, unlike
							// case 0, the panel is hidden and the selection cleared for each
							// removed view, so nothing is reset when no bottom item is found.
							activity.isLoadingEyelensDisplay = false;
							activity.binding.editorLayout.removeView(photoTileView3);
							i10--;
							activity.binding.colorConstraintLayout.setVisibility(8);
							activity.selectedStickerView = null;
							activity.clearSelection();
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					
				}
				return;
			case 4:
				
				activity.binding.scarfConstraintLayout.setVisibility(8);
				return;
			case 5:
				
				for(int i11 = 0; i11 < activity.binding.editorLayout.getChildCount(); i11++) {
					try {
						PhotoTileView photoTileView4 = (PhotoTileView) activity.binding.editorLayout.getChildAt(i11);
						// Removing an isSticker view resets isDragging.
						if(photoTileView4.isSticker) {
							activity.isDragging = false;
							activity.binding.editorLayout.removeView(photoTileView4);
							i11--;
							activity.binding.colorConstraintLayout.setVisibility(8);
							activity.selectedStickerView = null;
							activity.clearSelection();
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					
				}
				return;
			default:
				
				activity.binding.headbandConstraintLayout.setVisibility(8);
				return;
		}
	}
}
