/*
 * Recycler view holder that keeps a DialogGoBackBinding and passes its root, cast to LinearLayout,
 * to the BaseViewHolder constructor.
 */
package app.photoedit.ui;

import android.widget.LinearLayout;

import binding.DialogGoBackBinding;
import recycler.BaseViewHolder;

public final class LayoutHolder extends BaseViewHolder
{
    public final DialogGoBackBinding binding;
    
    public LayoutHolder(final DialogGoBackBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
