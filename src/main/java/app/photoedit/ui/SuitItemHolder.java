/*
 * Recycler view holder that keeps the inflated item binding and passes its root view to
 * BaseViewHolder.
 */
package app.photoedit.ui;

import editphoto.ui.ItemBinding;

import recycler.BaseViewHolder;

public final class SuitItemHolder extends BaseViewHolder {
    public final ItemBinding item;
    public SuitItemHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.item = itemBinding;
    }
}
