/*
 * View holder that keeps an ItemBinding and gives its root view to BaseViewHolder.
 */
package app.photoedit.ui;

import editphoto.ui.ItemBinding;
import recycler.BaseViewHolder;

public final class PanelHolder extends BaseViewHolder
{
    public final ItemBinding binding;
    
    public PanelHolder(final ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
