/*
 * View holder that keeps the ItemBinding whose root it wraps, for ImageListAdapter2 kind 0.
 */
package app.photoedit.ui;

public final class ImageItemHolder extends recycler.BaseViewHolder {
    public final editphoto.ui.ItemBinding binding;

    public ImageItemHolder(editphoto.ui.ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
