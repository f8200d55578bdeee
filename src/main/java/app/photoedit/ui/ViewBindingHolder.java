/*
 * List row holder that uses an inflated DialogGoBackBinding's root as its item view and keeps the
 * binding for reaching its child views.
 */
package app.photoedit.ui;

import binding.DialogGoBackBinding;
import recycler.BaseViewHolder;

public final class ViewBindingHolder extends BaseViewHolder {
    public final DialogGoBackBinding binding;

    public ViewBindingHolder(DialogGoBackBinding dialogGoBackBinding) {
        super(dialogGoBackBinding.getRoot());
        this.binding = dialogGoBackBinding;
    }
}
