/*
 * Holds a MoreMenuBinding for a list row and passes its root to the base holder cast to
 * LinearLayout, so that root must be a LinearLayout.
 */
package app.photoedit.ui;

import android.widget.LinearLayout;

import binding.MoreMenuBinding;

public final class LinearViewHolder extends recycler.BaseViewHolder {
    public final MoreMenuBinding binding;

    public LinearViewHolder(MoreMenuBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
