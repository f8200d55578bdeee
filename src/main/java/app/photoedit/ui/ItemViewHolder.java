/*
 * View holder rooted at the binding's root view, keeping the binding so bound item views can be
 * reached.
 */
package app.photoedit.ui;

import recycler.BaseViewHolder;

import editphoto.ui.ItemBinding;

public final class ItemViewHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
