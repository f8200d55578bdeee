package app.core;

import android.view.View;

import crop.CropStepListener;

import syranor.photoedit.chaprimaker.EffectActivity;

/**
 * Tab listener of the effect screen's bottom bar (tabs 0 stickers, 1 text, 2 adjust). Selecting a
 * tab, or tapping the selected one, opens that tab's panel and closes the other two. The text tab
 * starts a new text through the add-text dialog, unless a tapped text selected the tab itself
 * (isFilterApplied); then only its panel opens.
 */
public class EffectTabListener implements CropStepListener {
    public EffectActivity activity;

    public EffectTabListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepChanged(int previousIndex, int index) {
        openTab(index);
    }

    @Override
    public void onStepSelected(int index) {
        openTab(index);
    }

    private void openTab(int index) {
        activity.binding.stickerPanel.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        activity.binding.filterPanel.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        if (index != 1) {
            activity.binding.textStickerPanel.setVisibility(View.GONE);
            return;
        }
        if (activity.isFilterApplied) {
            activity.binding.textStickerPanel.setVisibility(View.VISIBLE);
        } else {
            activity.showAddTextDialog(activity);
        }
    }
}
