/*
 * Click handler for a TextStickerView's own buttons; it acts on the EffectActivity that owns the
 * sticker.
 */
package app.photoedit.ui;

import android.view.View;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.EffectActivity;

public final class StickerClickListener implements View.OnClickListener {
	public final int action;
	public final TextStickerView stickerView;
	
	public StickerClickListener(TextStickerView textStickerView, int i) {
		this.action = i;
		this.stickerView = textStickerView;
	}
	
	// 0: remove the sticker, otherwise: edit its text
	@Override
	public final void onClick(View view) {
		int i = this.action;
		TextStickerView stickerView = this.stickerView;
		switch(i) {
			case 0:
				
				// The parent is read again at click time and stored. It is clicked before the
				// sticker's self view is removed, and then the activity's sticker selection, text
				// panel and isFilterApplied are reset.
				stickerView.parentLayout = (RelativeLayout) stickerView.getParent();
				stickerView.parentLayout.performClick();
				stickerView.parentLayout.removeView(stickerView.self);
				EffectActivity effectActivity = stickerView.activity;
				effectActivity.clearStickerSelections();
				effectActivity.binding.textStickerPanel.setVisibility(8);
				effectActivity.isFilterApplied = false;
				return;
			default:
				
				EffectActivity activity = stickerView.activity;
				// isEditingText is set before showAddTextDialog is called, so it is already true
				// while the dialog is built.
				activity.isEditingText = true;
				activity.showAddTextDialog(activity);
				return;
		}
	}
}
