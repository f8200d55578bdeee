/*
 * Keeps the ItemBinding of an overlay tile so ImageListAdapter can bind code 2 items into its
 * image and itemLayout.
 */
package app.photoedit.ui;

import editphoto.ui.ItemBinding;

public final class OverlayViewHolder extends recycler.BaseViewHolder {
    public final ItemBinding binding;

    public OverlayViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
