/*
 * View holder that keeps the item binding so bind code can reach its views; the binding's root
 * becomes the item view.
 */
package app.photoedit.ui;

import editphoto.ui.ItemBinding;

public final class ToolViewHolder extends recycler.BaseViewHolder {
	public final ItemBinding binding;
	
	public ToolViewHolder(ItemBinding itemBinding) {
		super(itemBinding.root);
		this.binding = itemBinding;
	}
}
