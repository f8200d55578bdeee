/*
 * Keeps the ItemBinding of a thumbnail tile so ImageListAdapter can bind code 1 items into its
 * image and itemLayout.
 */
package app.photoedit.ui;

import editphoto.ui.ItemBinding;

public final class ThumbnailViewHolder extends recycler.BaseViewHolder {
    public final ItemBinding binding;

    public ThumbnailViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
